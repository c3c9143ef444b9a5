/*
 * Keeps three fragments in a fixed array whose indexes match the three bottom text tabs. A click
 * is mapped to the index of the tapped view. switchTab then hides the current page and adds or
 * shows the chosen one in a single transaction. currentTab is the only record of which page is
 * visible.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.HomeFragment;
import com.ralsarex.huijia.ui.fragment.MyFragment;
import com.ralsarex.smxc.ui.activity.OrderFragment;

/**
 * The launcher: home, orders and profile tabs in a bottom row. Pages are switched by hide/show,
 * so each keeps its state and hears onHiddenChanged.
 */
public class MainActivity extends HuijiaActivity implements View.OnClickListener {

    /**
     * Created together with the activity. Index 0 is home, 1 is orders and 2 is the profile, the
     * same order as tabs.
     */
    private final Fragment[] pages = {new HomeFragment(), new OrderFragment(), new MyFragment()};

    private TextView[] tabs;

    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are added anew below, so saved ones are not restored over them.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home),
                (TextView) findViewById(R.id.tab_order), (TextView) findViewById(R.id.tab_my)};
        tabs[0].setText(HomeFragment.TITLE);
        tabs[1].setText(OrderFragment.ORDER_TITLE);
        tabs[2].setText(MyFragment.TITLE);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Only the home page is added here. The others are added the first time they are shown.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, pages[0]).commit();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; a view that is not one of the tabs matches nothing and
        // does nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    private void switchTab(int position) {
        // Tapping the current tab does nothing, so that page is neither added again nor shown
        // again.
        if (position != currentTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .hide(pages[currentTab]);
            // A page is added on its first visit and only shown after that, so its views and state
            // survive later switches.
            if (!pages[position].isAdded()) {
                transaction.add(R.id.main_content, pages[position]).commit();
            } else {
                transaction.show(pages[position]).commit();
            }
            // After this the page just shown is the one that the next switch hides.
            currentTab = position;
        }
    }
}
