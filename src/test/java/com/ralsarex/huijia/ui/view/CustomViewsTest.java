package com.ralsarex.huijia.ui.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    final List<String> log = new ArrayList<>();

    public static String selected(ViewGroup group) {
        String s = "";
        for (int i = 0; i < group.getChildCount(); i++) {
            s += group.getChildAt(i).isSelected() ? 1 : 0;
        }
        return s;
    }

    @Test
    public void nodesBeforeTheLastAreDoneAndTheLastOnlyWhenFinished() {
        Context c = RuntimeEnvironment.getApplication();
        NodeProgressLayout layout = new NodeProgressLayout(c);
        for (boolean finished : new boolean[]{false, true}) {
            layout.setTotalNodeAmount(3, finished);
            layout.setNodeView(new View[]{new View(c), new View(c), new View(c)});
            assertEquals(finished ? "111" : "110", selected(layout));
        }
    }

    @Test
    public void titleTabsStartOnTheLeftAndReportOnlyAChange() {
        TitleTabLayout tabs = new TitleTabLayout(RuntimeEnvironment.getApplication());
        tabs.addLeftTab("L", () -> log.add("L" + selected(tabs)));
        tabs.addRightTab("R", () -> log.add("R" + selected(tabs)));
        assertEquals("10", selected(tabs));
        for (int tab : new int[]{0, 1, 1, 0}) {
            tabs.getChildAt(tab).performClick();
        }
        assertEquals("[R01, L10]", log.toString());
    }

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        log.add("" + event.code);
    }

    @Test
    public void orderTypeChoicesPostTheirEventAndClose() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EventBus.getDefault().register(this);
        for (int id : new int[]{R.id.tv_order_smxc, R.id.tv_order_rescue}) {
            OrderTypePopupWindow popup = new OrderTypePopupWindow(activity);
            popup.showAsDropDown(activity.getWindow().getDecorView());
            popup.getContentView().findViewById(id).performClick();
            assertFalse(popup.isShowing());
        }
        EventBus.getDefault().unregister(this);
        assertEquals("[1, 2]", log.toString());
    }
}
