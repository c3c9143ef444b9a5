package com.ralsarex.huijia.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;
import com.ralsarex.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuijiaTabFragmentTest {

    @Test
    public void plainTextTabsSwitchChildPagesByHideAndShow() {
        BackendStub.shared().clear();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HuijiaTabFragment fragment = new OrderSmxcFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        TabMenu[] menus = fragment.getTabMenus();
        assertNull(fragment.getCurrentTabView());
        StringBuilder states = new StringBuilder();
        for (int tab : new int[]{0, 2, 0}) {
            tabs.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            for (TabMenu m : menus) {
                states.append(!m.page.isAdded() ? '-' : m.page.isHidden() ? 'h' : 'v');
            }
            states.append(tabs.getTabAt(fragment.currentTab).getText()).append(' ');
        }
        assertEquals("v--全部订单 h-v已完成 v-h全部订单 ", states.toString());
    }
}
