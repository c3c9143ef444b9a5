/*
 * Tests the shared list-fragment behavior through the coupon list: page 0 loads on creation, a
 * pull reloads page 0, the indicator stops on both success and error, and with loading more turned
 * off, scrolling to the end asks for nothing. show hosts a fragment in a plain activity and
 * returns its recycler view, pages accumulates the page parameter of every coupon query, and the
 * hosts are destroyed after each test.
 */
package com.ralsarex.huijia.ui.fragment;

import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.ralsarex.huijia.R;
import com.ralsarex.smxc.ui.fragment.SmxcCouponFragment;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    static final BackendStub server = BackendStub.shared();
    /**
     * Grows across calls to pages within one test, so each check compares the whole history, for
     * example "0,0" after the first pull.
     */
    final List<String> log = new ArrayList<>();

    final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    RecyclerView show(ListFragment fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        AppCompatActivity activity = host.get();
        // commitNow attaches the fragment synchronously, so its views exist when findViewById
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(R.id.recycler_view);
    }

    /** Left alive, a coupon list stays on the event bus and reloads on a later test's CouponEvent. */
    @After
    public void closeHosts() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.destroy();
        }
    }

    /** Coupon pages asked for so far. */
    String pages() {
        for (BackendStub.Request r : server.takeRequests()) {
            // Only paths ending in query are counted; takeRequests drains them, so each request is
            // logged exactly once.
            if (r.path.endsWith("query")) log.add(r.query.get("page"));
        }
        return String.join(",", log);
    }

    /** A pull shows the indicator, then (after an animation) calls the layout's listener. */
    public static void pull(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        // Reads the private mListener field by reflection and calls it directly, skipping the
        // animation a real pull would wait for.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    @Test
    public void refreshesOnCreateAndPullStopsOnDataOrErrorAndLoadsNoMoreWhenOff() {
        server.clear();
        // The reply reports two pages with 25 rows, so a further page exists and would be asked
        // for if loading more were on.
        server.respond("v/wcwCoupon/query", "{\"totalPages\":2,\"content\":["
                + String.join(",", Collections.nCopies(25, "{\"remark\":\"券\"}")) + "]}");
        RecyclerView list = show(SmxcCouponFragment.newInstance(1, false, 0));
        // The recycler view's direct parent is the swipe layout.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        Wait.until(() -> list.getChildCount() > 0 && "0".equals(pages()));

        pull(refresh);
        Wait.until(() -> "0,0".equals(pages()) && !refresh.isRefreshing());

        // An error reply stops the indicator as well.
        server.respond("v/wcwCoupon/query", 500, "{\"message\":\"忙\"}");
        pull(refresh);
        Wait.until(() -> "0,0,0".equals(pages()) && !refresh.isRefreshing());

        list.scrollBy(0, 100000);
        Wait.settle(300);
        // Scrolling far past the end and settling leaves the list at its bottom, yet the page log
        // still shows only the three page-0 loads.
        assertFalse(list.canScrollVertically(1));
        assertEquals("0,0,0", pages());
    }
}
