/*
 * A vertical column of node views whose selected state marks the finished steps.
 * setTotalNodeAmount stores the count and the finished flag, but only setNodeView applies them. It
 * must therefore be called first, and a later change needs the nodes set again.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of progress nodes, top to bottom. Every node before the last of the total amount is
 * done; the last is done only when the whole flow is finished. A done node is selected.
 */
public class NodeProgressLayout extends LinearLayout {

    private int totalNodeAmount;
    private boolean finished;

    public NodeProgressLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NodeProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTotalNodeAmount(int totalNodeAmount, boolean finished) {
        this.totalNodeAmount = totalNodeAmount;
        this.finished = finished;
    }

    /**
     * Replaces the nodes shown with these, in order.
     */
    public void setNodeView(View[] nodes) {
        removeAllViews();
        for (int i = 0; i < nodes.length; i++) {
            // For example, with a total of 4 and not finished, nodes 0 to 2 are selected and node
            // 3 is not; when finished, all four are.
            nodes[i].setSelected(i < totalNodeAmount - 1 || finished);
            addView(nodes[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
