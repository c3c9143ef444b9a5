/*
 * Exercises the wash-card screen, whose tabs each show one list page that asks the same endpoint
 * with a different type parameter and carries a count badge. awaitCards finds the visible page's
 * list on every poll and waits until its rows and the tab badge agree, and both tests call it
 * after every action that reloads. One test checks the row formatting, a tab switch, and that
 * binding a card while the screen is paused reloads both lists on resume. The other opens from
 * fast pay on the type 1 tab and checks a failed pull, the hidden bind entry and the rule link.
 */
package com.ralsarex.smxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.fragment.ListFragmentTest;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MySmxcWashCardActivityTest {

    private static final BackendStub server = BackendStub.shared();
    /**
     * One card reused by both tests. times 10 feeds the title and remainTimes 3 the count, and the
     * 16-digit id shows as its first four and last four digits with eight asterisks between them.
     */
    private static final String CARD = "{\"cardId\":\"1234567890123456\",\"times\":10,\"remainTimes\":3,"
            + "\"endTime\":\"2030-01-01\"}";

    /** Waits until the current tab's list shows n cards and its badge says n. */
    private static RecyclerView awaitCards(MySmxcWashCardActivity activity, int n) {
        // One-element array so the lambda can store the list it finds, since a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        Wait.until(() -> {
            // Searched again on every poll because the visible page changes after a tab switch. If
            // several pages are not hidden, the last one in the manager's order wins.
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (!page.isHidden()) {
                    list[0] = page.getView().findViewById(R.id.recycler_view);
                }
            }
            TextView badge = activity.getCurrentTabView().findViewById(R.id.tv_num);
            // contentEquals compares the badge's CharSequence directly. For n 0 the badge must
            // read "0" and the list must have no rows.
            return list[0].getChildCount() == n && String.valueOf(n).contentEquals(badge.getText());
        });
        return list[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListAndCountTheirCardsAndABoundCardAppears() {
        server.clear();
        server.respond("v/cicard/list", "[" + CARD + "]");
        // The controller is kept so the screen can be paused and resumed around the add screen.
        ActivityController<MySmxcWashCardActivity> controller =
                Robolectric.buildActivity(MySmxcWashCardActivity.class).setup();
        MySmxcWashCardActivity activity = controller.get();
        View row = awaitCards(activity, 1).getChildAt(0);
        // The screen opens on the tab that asks for type 2.
        server.await("v/cicard/list", "type", "2");
        assertEquals("上门洗车10次计次卡", text(row, R.id.tv_title));
        assertEquals("3", text(row, R.id.tv_times));
        assertEquals("1234********3456", text(row, R.id.tv_cardId));
        assertEquals("有效期至2030-01-01", text(row, R.id.tv_datetime));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        awaitCards(activity, 1);
        server.await("v/cicard/list", "type", "0");

        activity.findViewById(R.id.layout_bind_card).performClick();
        assertEquals(AddSmxcWashCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.respond("v/washingCard/activeByPsword", "{}");
        // The reload after binding returns two cards. The second one drops times and gains a
        // product name, which becomes its title instead.
        server.respond("v/cicard/list", "[" + CARD + "," + CARD.replace("\"times\":10", "\"jiciProductName\":\"精洗卡\"") + "]");
        // Paused while the add screen runs so that the resume below stands for coming back to the
        // list.
        controller.pause();
        AddSmxcWashCardActivity add = Robolectric.buildActivity(AddSmxcWashCardActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_card_password)).setText("PW1");
        add.findViewById(R.id.btn_bind_card).performClick();
        // The bind request must be a PUT that carries the password parameter.
        assertEquals("PUT", server.await("v/washingCard/activeByPsword", "password", "PW1").method);
        Wait.until(add::isFinishing);
        controller.resume();
        // Two rows and a badge of 2 prove the reload after resume, and row 1 is the card titled by
        // its product name.
        assertEquals("精洗卡", text(awaitCards(activity, 2).getChildAt(1), R.id.tv_title));
        // Both lists reloaded.
        server.await("v/cicard/list", "type", "2");
        server.await("v/cicard/list", "type", "0");
    }

    @Test
    public void fromFastPayStartsOnTabOneWithoutBindEntryRuleOpensPageAndFailedPullStops() {
        server.clear();
        server.respond("v/cicard/list", "[]");
        // from_fast_pay makes the screen open on the page that asks for type 1 and hides the bind
        // entry, as checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySmxcWashCardActivity.class)
                .putExtra("from_fast_pay", true);
        MySmxcWashCardActivity activity = Robolectric.buildActivity(MySmxcWashCardActivity.class, intent).setup().get();
        // The list's parent is the SwipeRefreshLayout that ListFragmentTest.pull drags.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) awaitCards(activity, 0).getParent();
        server.await("v/cicard/list", "type", "1");
        // A pull whose reload fails stops the indicator.
        server.respond("v/cicard/list", 500, "{\"message\":\"忙\"}");
        ListFragmentTest.pull(refresh);
        server.await("v/cicard/list", "type", "1");
        // Even with the reload failing, the indicator must stop.
        Wait.until(() -> !refresh.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bind_card).getVisibility());
        // The usage-rule link asks the url config for code rule_card.
        activity.findViewById(R.id.tv_use_comment).performClick();
        server.await("a/urlConfig", "code", "rule_card");
    }
}
