/*
 * Callback a map fragment's host implements, receiving no arguments when notified.
 */
package com.ralsarex.huijia.ui.callback;

/**
 * Implemented by a map fragment's host, which is told once the map is set up.
 */
public interface MapCallback {

    void onMapReady();
}
