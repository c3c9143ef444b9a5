/*
 * Drives the coupon home screen against the shared BackendStub. It scripts the coupon query and
 * tip-config replies, then builds the activity and waits for the one-row list and the tip overlay.
 * It then checks the query parameters, the row text, what the row and tip clicks start, and the
 * add-coupon flow, after which the unused tab queries again.
 */
package com.ralsarex.smxc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.TipView;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponHomeActivityTest {

    /**
     * Shared with other test classes, so the test clears it before scripting its own replies.
     */
    private static final BackendStub server = BackendStub.shared();

    @Test
    public void unusedTabListsOpensCatalogAndTipAndReloadsOnAddedCode() {
        server.clear();
        server.respond("v/wcwCoupon/query", "{\"totalPages\":1,\"content\":[{\"packetType\":\"1\","
                + "\"amount\":10,\"remark\":\"洗车券\",\"catelogCode\":\"carwash\"}]}");
        // The tip reply has type 0 and a url, and clicking the overlay later opens a page with
        // exactly that url.
        server.respond("a/urlConfig", "{\"type\":0,\"url\":\"http://h/tip\"}");
        // Visible first: Robolectric runs the looper between lifecycle steps, and a tip that
        // arrives before the window is attached is dropped.
        CouponHomeActivity home = Robolectric.buildActivity(CouponHomeActivity.class)
                .create().visible().start().postCreate(null).resume().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        ViewGroup content = home.findViewById(android.R.id.content);
        // Both conditions are needed. The single row proves the coupon reply reached the list, and
        // a TipView as the content frame's last child proves the tip reply was drawn over the
        // window.
        Wait.until(() -> list.getChildCount() == 1
                && content.getChildAt(content.getChildCount() - 1) instanceof TipView);
        // await matches a recorded request by path and one query parameter. The same request must
        // also carry the application's current city code and page 0.
        BackendStub.Request query = server.await("v/wcwCoupon/query", "couponStatus", "1");
        assertEquals(HuijiaApplication.getInstance().getCurrentCity().getCityCode(), query.query.get("cityCode"));
        assertEquals("0", query.query.get("page"));
        server.await("a/urlConfig", "code", "coupon_tip");
        assertEquals("洗车券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());

        // The row's catelogCode value reaches ProductActivity as the catalog_code extra.
        list.getChildAt(0).performClick();
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("carwash", product.getStringExtra("catalog_code"));
        // The tip is still the content frame's last child here, since nothing added views after
        // the wait above.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals("http://h/tip", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        home.findViewById(R.id.btn_add_coupon).performClick();
        assertEquals(AddCouponActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Scripted before the add screen is built so the convert reply is ready when its button is
        // clicked.
        server.respond("v/convertPackets", "{}");
        // Built by hand because Robolectric only records the started intent and does not launch
        // AddCouponActivity.
        AddCouponActivity add = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_coupon_code)).setText("CODE1");
        add.findViewById(R.id.btn_convert_coupon).performClick();
        server.await("v/convertPackets", "convertCode", "CODE1");
        // Waiting for the add screen to finish puts the convert before the reload that is awaited
        // next.
        Wait.until(add::isFinishing);
        // The unused tab reloads.
        server.await("v/wcwCoupon/query", "couponStatus", "1");
    }
}
