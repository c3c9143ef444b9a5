/*
 * Binds the wash card screen's views after the parent tab binder has bound its own. The bind-card
 * layout is looked up, stored on the activity, and its clicks run addWashCard, while clicks on the
 * usage note view run onUseCommentClick. Unbinding clears the stored layout after the parent
 * unbinds.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.activity.HuijiaTabActivity$$ViewBinder;

public class MySmxcWashCardActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity> extends HuijiaTabActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.layout_bind_card, "field 'layout_bind_card' and method 'addWashCard'");
        target.layout_bind_card = finder.castView(view, R.id.layout_bind_card, "field 'layout_bind_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWashCard();
            }
        });

        // This view is required but not kept in a field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_use_comment, "method 'onUseCommentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUseCommentClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.layout_bind_card = null;
    }
}
