/*
 * Base list holder that binds its subclass's annotated views when it is constructed.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A holder whose subclass's views are bound on creation.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
        // This runs before the subclass's field initializers, and those would overwrite the bound
        // fields.
        ButterKnife.bind(this, itemView);
    }
}
