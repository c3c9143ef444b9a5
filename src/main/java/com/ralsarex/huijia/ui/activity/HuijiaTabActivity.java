/*
 * Base for tab screens. onCreate sets the subclass's layout, which HuijiaActivity binds.
 * onPostCreate passes the menus, a per-position view factory, the default tab and this listener to
 * HuijiaTabFragment.buildTabs. Selections come back through onTabSelected, which records
 * currentTab and has HuijiaTabFragment.showPage show the page at that position. getTabMenus is
 * called again on every selection, so its entries must keep the same order for positions to match.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;

/**
 * A screen of tabs: a TabLayout (tab_layout) over a content area (tab_content), one tab per
 * getTabMenus() entry. Selecting a tab shows its page and hides the others.
 */
public abstract class HuijiaTabActivity extends HuijiaActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Index of the selected tab.
     */
    protected int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through HuijiaActivity.setContentView, which binds tab_layout before the subclass's
        // own onCreate code continues.
        setContentView(getLayoutId());
    }

    /**
     * The tabs are built once the subclass's onCreate has run, so getDefaultTab sees what it set.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // this::createTabView is called per position, so a subclass override decides each tab's
        // look.
        HuijiaTabFragment.buildTabs(tab_layout, getTabMenus(), this::createTabView, getDefaultTab(), this);
    }

    /**
     * The layout; it must contain a TabLayout tab_layout and a FrameLayout tab_content.
     */
    protected abstract int getLayoutId();

    /**
     * By default there are no menus, so no tabs are built.
     */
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
        // getTabAt returns null for a position with no tab, so this needs the tabs to be built.
        // For plain text tabs, which createTabView gives when it returns null, the custom view is
        // null.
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
        // currentTab is updated before the page switch, so code reading it during showPage sees
        // the new tab.
        currentTab = tab.getPosition();
        HuijiaTabFragment.showPage(getSupportFragmentManager(), getTabMenus(), currentTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
