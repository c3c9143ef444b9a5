package com.ralsarex.huijia.ui.base;

/**
 * Marker for the screens that presenters report to.
 */
public interface BaseView {
}
