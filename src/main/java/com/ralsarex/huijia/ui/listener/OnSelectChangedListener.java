/*
 * Reports that the item at a position became checked or unchecked.
 */
package com.ralsarex.huijia.ui.listener;

public interface OnSelectChangedListener {

    void onSelectChanged(int position, boolean checked);
}
