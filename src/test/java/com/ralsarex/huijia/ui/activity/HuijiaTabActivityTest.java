/*
 * Checks, under Robolectric, that a tab activity's custom tab views carry titles, that tab 2 is
 * selected by default, and that pages are added only when their tab is first selected and are then
 * hidden and shown rather than replaced. One test drives the activity through three selections and
 * folds each resulting state into a string that is compared once at the end.
 */
package com.ralsarex.huijia.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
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

    @Test
    public void customTabViewsAndDefaultTabThenPagesSwitchByHideAndShow() {
        // Empties the shared stub backend so that replies or requests left by other test classes
        // do not reach this activity's pages.
        BackendStub.shared().clear();
        // The subclass is built but held as HuijiaTabActivity, so the tab behavior under test is
        // the inherited one; setup() runs the lifecycle through to resume.
        HuijiaTabActivity activity = Robolectric.buildActivity(MySmxcWashCardActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TabMenu[] menus = activity.getTabMenus();
        StringBuilder states = new StringBuilder();
        // Per selection (2 is the default): pages (- not added, h hidden, v shown), tab title.
        for (int tab : new int[]{2, 0, 2}) {
            tabs.getTabAt(tab).select();
            // A selection queues a fragment transaction on the main looper, so the looper is idled
            // before page states are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (TabMenu m : menus) {
                // One character per menu page in array order; for example, after tab 0 is
                // selected, page 0 is shown, page 1 is never added and page 2 is hidden, which
                // gives v-h.
                states.append(!m.page.isAdded() ? '-' : m.page.isHidden() ? 'h' : 'v');
            }
            TextView title = activity.getCurrentTabView().findViewById(R.id.tv_tab_title);
            states.append(title.getText()).append(' ');
        }
        // Page 1 stays '-' throughout, so its page is never created, and the final selection turns
        // page 2 from hidden back to shown without adding it again.
        assertEquals("--v已过期 v-h可用 h-v已过期 ", states.toString());
    }
}
