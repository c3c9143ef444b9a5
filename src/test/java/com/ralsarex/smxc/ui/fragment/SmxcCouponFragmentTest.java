/*
 * Runs the coupon list fragment for statuses 1 to 3. Each status gets a new AppCompatActivity
 * host, fed the same one-page reply of two coupons with packet types "0" and "1". For each row the
 * test compares the stamp and background drawables by resource id, and checks the size spans on
 * the remark shown as the coupon name. The last pass also reloads and checks a recycled row. Each
 * host is destroyed at the end of its loop pass.
 */
package com.ralsarex.smxc.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmxcCouponFragmentTest {

    private static int resId(Drawable drawable) {
        // A view with no background gives 0, which is how the unused status's missing stamp
        // appears in the table.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void stampsAndBackgroundsFollowStatusAndPacketTypeAndRemarkGetsSpans() {
        BackendStub server = BackendStub.shared();
        server.clear();
        server.respond("v/wcwCoupon/query", "{\"totalPages\":1,\"content\":[{\"packetType\":\"0\","
                + "\"remark\":\"洗车券(周末)\"},{\"packetType\":\"1\",\"remark\":\"洗车)券(\"}]}");
        // Per status 1 (unused), 2 (expired), 3 (used): stamp of type "0" and of type "1", and the
        // background of type "0".
        int[][] expected = {
                {0, 0, R.drawable.shape_blue_white},
                {R.drawable.icon_expired, R.drawable.icon_expired, R.drawable.shape_gray_white_frame},
                {R.drawable.icon_used, R.drawable.icon_used, R.drawable.shape_gray_white_frame}};
        for (int status = 1; status <= 3; status++) {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            AppCompatActivity activity = host.get();
            SmxcCouponFragment fragment = SmxcCouponFragment.newInstance(status, false, 0);
            // commitNow attaches the fragment at once, so its views exist when the list is looked
            // up below.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // Both coupons of the single page become rows.
            Wait.until(() -> list.getChildCount() == 2);
            View normal = list.getChildAt(0);
            View other = list.getChildAt(1);
            // The stamp depends on status, not on packet type. The type "0" background is blue
            // only while the coupon is unused.
            assertArrayEquals("status " + status, expected[status - 1], new int[]{
                    resId(normal.findViewById(R.id.iv_coupon_status).getBackground()),
                    resId(other.findViewById(R.id.iv_coupon_status).getBackground()),
                    resId(normal.findViewById(R.id.ll_coupon_wrapper).getBackground())});

            // "(" through ")" at 12dp, the text before it at 15dp; a remark without a ")" after
            // its "(" is plain.
            Spanned name = (Spanned) ((TextView) normal.findViewById(R.id.tv_coupon_name)).getText();
            // In the first remark, three characters come before "(", and "(" through ")" takes
            // four more, so the spans cover 0-3 and 3-7.
            AbsoluteSizeSpan[] spans = name.getSpans(0, name.length(), AbsoluteSizeSpan.class);
            assertEquals(2, spans.length);
            for (AbsoluteSizeSpan span : spans) {
                int start = name.getSpanStart(span);
                assertEquals(start == 0 ? "15:0-3" : "12:3-7",
                        span.getSize() + ":" + start + "-" + name.getSpanEnd(span));
            }
            // The second remark has its ")" before its "(", so no spans are set and the text stays
            // plain.
            assertFalse(((TextView) other.findViewById(R.id.tv_coupon_name)).getText() instanceof Spanned);
            if (status == 3) {
                // Reloaded without a remark, the recycled row drops the name it showed.
                server.respond("v/wcwCoupon/query", "{\"totalPages\":1,\"content\":[{\"packetType\":\"0\"}]}");
                // onRefresh reloads through the same query path, now answered with one coupon that
                // has no remark.
                fragment.onRefresh();
                Wait.until(() -> list.getChildCount() == 1);
                assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());
            }
            // Left alive, the list stays on the event bus and reloads on a later test's CouponEvent.
            host.destroy();
        }
    }
}
