package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.base.HuijiaFragment;

/**
 * A fragment of tabs: a TabLayout (tab_layout) over a content area (tab_content), one tab per
 * getTabMenus() entry. Selecting a tab shows its page and hides the others, in the child fragment
 * manager.
 */
public class HuijiaTabFragment extends HuijiaFragment implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Index of the selected tab.
     */
    protected int currentTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabMenu[] menus = getTabMenus();
        for (int i = 0; i < menus.length; i++) {
            addTab(tab_layout, menus[i], createTabView(i));
        }
        tab_layout.addOnTabSelectedListener(this);
        if (menus.length > 0) {
            tab_layout.getTabAt(getDefaultTab()).select();
        }
    }

    /**
     * The layout; it must contain a TabLayout tab_layout and a FrameLayout tab_content.
     */
    protected int getContentLayout() {
        return R.layout.fragment_huijia_tab;
    }

    protected TabMenu[] getTabMenus() {
        return new TabMenu[0];
    }

    /**
     * The custom view of a tab, or null for a plain text tab showing the menu's name.
     */
    protected View createTabView(int position) {
        return null;
    }

    public View getCurrentTabView() {
        return tab_layout.getTabAt(currentTab).getCustomView();
    }

    /**
     * The tab selected first.
     */
    public int getDefaultTab() {
        return 0;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTab = tab.getPosition();
        showPage(getChildFragmentManager(), getTabMenus(), currentTab);
    }

    /**
     * Adds a tab showing the custom view, or the menu's name when there is none. Shared with
     * HuijiaTabActivity.
     */
    public static void addTab(TabLayout tabLayout, TabMenu menu, View tabView) {
        TabLayout.Tab tab = tabLayout.newTab();
        if (tabView != null) {
            tab.setCustomView(tabView);
        } else {
            tab.setText(menu.name);
        }
        tabLayout.addTab(tab, false);
    }

    /**
     * Shows the current tab's page, adding it the first time, and hides the others. Shared with
     * HuijiaTabActivity.
     */
    public static void showPage(FragmentManager manager, TabMenu[] menus, int currentTab) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < menus.length; i++) {
            Fragment page = menus[i].page;
            if (i == currentTab) {
                if (page.isAdded()) {
                    transaction.show(page);
                } else {
                    transaction.add(R.id.tab_content, page);
                }
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
        }
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
