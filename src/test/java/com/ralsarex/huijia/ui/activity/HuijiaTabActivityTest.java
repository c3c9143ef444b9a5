package com.ralsarex.huijia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity;
import com.ralsarex.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuijiaTabActivityTest {

    /** Each page: '-' not added, 'h' hidden, 'v' shown. */
    static String pages(TabMenu[] menus) {
        StringBuilder b = new StringBuilder();
        for (TabMenu m : menus) {
            Fragment p = m.page;
            b.append(!p.isAdded() ? '-' : p.isHidden() ? 'h' : 'v');
        }
        return b.toString();
    }

    @Test
    public void customTabViewsAndDefaultTabThenPagesSwitchByHideAndShow() {
        BackendStub.shared().clear();
        HuijiaTabActivity activity = Robolectric.buildActivity(MySmxcWashCardActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TabMenu[] menus = activity.getTabMenus();
        for (int i = 0; i < 3; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
            assertEquals(menus[i].name, title.getText().toString());
        }
        assertEquals("--v", pages(menus));
        assertSame(tabs.getTabAt(2).getCustomView(), activity.getCurrentTabView());

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v-h", pages(menus));
        assertSame(tabs.getTabAt(0).getCustomView(), activity.getCurrentTabView());
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("h-v", pages(menus));
    }
}
