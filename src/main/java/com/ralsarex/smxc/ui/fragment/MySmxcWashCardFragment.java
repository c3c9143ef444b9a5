/*
 * Lists the count cards of one status, set through newInstance, in a single request without
 * paging. onRefresh fills CardAdapter, whose rows are drawn by the shared showCard, and reports
 * the card count to the host's tab badge. Returning to a paused screen runs onRefresh again.
 * Becoming visible puts the count already held back on the badge.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.callback.WashCardPageHost;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.RecyclerHolder;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.WashCalcCardVO;

import java.util.ArrayList;

/**
 * The wash cards of one status: "0" 可用, "1" 已用完, "2" 已过期.
 */
public class MySmxcWashCardFragment extends ListFragment {

    /**
     * The card kind sent as "acc": count cards (计次卡).
     */
    private static final int CARD_TYPE_TIMES = 1;

    /**
     * Read from the arguments in onCreate and sent with every request.
     */
    private String status;
    private CardAdapter adapter = new CardAdapter();
    /**
     * True once the screen has been left, so the lists reload when it comes back (after a card
     * was bound, for one).
     */
    private boolean paused;

    public static MySmxcWashCardFragment newInstance(String status) {
        MySmxcWashCardFragment fragment = new MySmxcWashCardFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, which Android restores with the fragment, so the status survives
        // recreation.
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getString("status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smxc_wash_card;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // All cards of the status come in one reply, so there is no next page to ask for.
        return false;
    }

    @Override
    public void onRefresh() {
        ApiClient.getInstance().getService().getWashCalcCards(CARD_TYPE_TIMES, status)
                .enqueue(new ApiCallback<ArrayList<WashCalcCardVO>>(getActivity(), false) {
                    @Override
                    public void onSuccess(ArrayList<WashCalcCardVO> cards) {
                        // A null reply counts as no cards: the rows are cleared and the badge
                        // shows 0.
                        adapter.setData(cards == null ? new ArrayList<WashCalcCardVO>() : cards);
                        showCount();
                    }

                    @Override
                    protected void onRequestFailed() {
                        // On failure the refresh indicator stops and the rows already shown stay.
                        stopRefreshing();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused starts false, so the first onResume after creation does not reload here.
        if (paused) {
            paused = false;
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a tab becomes visible, it puts its own count on the shared badge.
        if (!hidden) {
            showCount();
        }
    }

    /**
     * The badge belongs to the current tab, which is the page not hidden.
     */
    private void showCount() {
        // A hidden page, or a host without WashCardPageHost, leaves the badge alone.
        if (!isHidden() && host instanceof WashCardPageHost) {
            ((WashCardPageHost) host).showTabCount(adapter.getItemCount());
        }
    }

    /**
     * Every row uses smxc_wash_card_times_item and is filled by showCard.
     */
    class CardAdapter extends BaseRecyclerAdapter<WashCalcCardVO> {

        @Override
        protected void bindData(RecyclerHolder holder, WashCalcCardVO card) {
            showCard(holder.itemView, card);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.smxc_wash_card_times_item;
        }

        @Override
        protected RecyclerHolder createHolder(View itemView) {
            return new RecyclerHolder(itemView);
        }
    }

    /**
     * Fills a row of smxc_wash_card_times_item with the card; the deduction screen's rows too.
     * Without a product name, the title is built from the card's total times.
     */
    public static void showCard(View row, WashCalcCardVO card) {
        TextView title = (TextView) row.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(card.getJiciProductName())) {
            // Example: a card of 10 times without a product name gets the title "上门洗车10次计次卡".
            title.setText("上门洗车" + card.getTimes() + "次计次卡");
        } else {
            title.setText(card.getJiciProductName());
        }
        ((TextView) row.findViewById(R.id.tv_times)).setText(String.valueOf(card.getRemainTimes()));
        ((TextView) row.findViewById(R.id.tv_cardId)).setText(StringUtils.maskCardId(card.getCardId()));
        ((TextView) row.findViewById(R.id.tv_datetime)).setText("有效期至" + card.getEndTime());
    }
}
