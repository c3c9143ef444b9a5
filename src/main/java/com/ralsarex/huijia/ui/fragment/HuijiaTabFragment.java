/*
 * Builds tabs once the view exists. Subclasses supply the pages through getTabMenus, and may
 * supply the layout, the custom tab views and the default tab. Each selection calls showPage on
 * the child fragment manager, which adds the chosen page into tab_content the first time, shows it
 * afterwards and hides the others. getTabMenus is called again on every selection, so it must
 * return the same page fragments each time; new ones would be added again.
 */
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

    /**
     * Package-visible so the generated HuijiaTabFragment$$ViewBinder in the same package can
     * assign it.
     */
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
        // buildTabs attaches this fragment as listener before it selects the default tab, so the
        // first page is shown through onTabSelected during this call.
        buildTabs(tab_layout, getTabMenus(), this::createTabView, getDefaultTab(), this);
    }

    /**
     * The layout; it must contain a TabLayout tab_layout and a FrameLayout tab_content.
     */
    protected int getContentLayout() {
        return R.layout.fragment_huijia_tab;
    }

    protected TabMenu[] getTabMenus() {
        // With no menus there are no tabs and nothing is selected, so no page is shown.
        return new TabMenu[0];
    }

    /**
     * The custom view of a tab, or null for a plain text tab showing the menu's name.
     */
    protected View createTabView(int position) {
        return null;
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
        // Reads the menus again on each selection, which is why getTabMenus must hand back the
        // same pages.
        showPage(getChildFragmentManager(), getTabMenus(), currentTab);
    }

    /**
     * Makes the custom view of the tab at a position: createTabView of a tab fragment or screen.
     */
    public interface TabViews {
        View createTabView(int position);
    }

    /**
     * Adds one tab per menu, showing its custom view or the menu's name when there is none, then
     * listens to the tabs and selects the default one. Shared with HuijiaTabActivity.
     */
    public static void buildTabs(TabLayout tabLayout, TabMenu[] menus, TabViews views,
            int defaultTab, TabLayout.OnTabSelectedListener listener) {
        for (int i = 0; i < menus.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = views.createTabView(i);
            if (tabView != null) {
                tab.setCustomView(tabView);
            } else {
                tab.setText(menus[i].name);
            }
            // Adding with false keeps TabLayout from selecting the first tab itself before the
            // listener exists. The later select() then fires onTabSelected.
            tabLayout.addTab(tab, false);
        }
        tabLayout.addOnTabSelectedListener(listener);
        // Skipped when there are no tabs, where getTabAt would find nothing. defaultTab must lie
        // between 0 and menus.length - 1.
        if (menus.length > 0) {
            tabLayout.getTabAt(defaultTab).select();
        }
    }

    /**
     * Shows the current tab's page, adding it the first time, and hides the others. Shared with
     * HuijiaTabActivity.
     */
    public static void showPage(FragmentManager manager, TabMenu[] menus, int currentTab) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < menus.length; i++) {
            Fragment page = menus[i].page;
            // A page that has been shown once stays added and is only hidden afterwards. Pages
            // never visited are not added at all.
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
        // commit schedules the transaction instead of running it at once.
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
