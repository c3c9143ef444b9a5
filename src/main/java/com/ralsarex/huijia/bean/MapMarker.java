/*
 * Mutable holder with public fields and no constructor; every field starts null until the caller
 * sets it.
 */
package com.ralsarex.huijia.bean;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;

/**
 * A marker to put on the map. view is built on first use and kept for reuse; object is handed to
 * the map marker so a click can get the data back.
 */
public class MapMarker {

    public LatLng latLng;
    public View view;
    public String id;
    public Object object;
}
