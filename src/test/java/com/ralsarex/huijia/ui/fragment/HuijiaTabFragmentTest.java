package com.ralsarex.huijia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        TabMenu[] menus = fragment.getTabMenus();
        assertEquals("全部订单", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成", tabs.getTabAt(2).getText().toString());
        assertNull(fragment.getCurrentTabView());
        StringBuilder states = new StringBuilder();
        for (int tab : new int[]{-1, 2, 0}) {
            if (tab >= 0) {
                tabs.getTabAt(tab).select();
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (TabMenu m : menus) {
                states.append(!m.page.isAdded() ? '-' : m.page.isHidden() ? 'h' : 'v');
            }
            states.append(fragment.currentTab).append(' ');
        }
        assertEquals("v--0 h-v2 v-h0 ", states.toString());
    }
}
