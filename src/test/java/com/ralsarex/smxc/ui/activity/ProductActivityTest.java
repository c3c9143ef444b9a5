/*
 * Exercises the product screen. It loads a catalog's products, evaluation summary, red packets and
 * user info from queued replies, and lets a packet be claimed. On order it either opens
 * ProductDialog or, for a product without options, goes straight to OrderSubmitActivity. signIn
 * resets the backend and signs in user u1 before each test, which is why requests carry userId=u1.
 * The ProductVO sent in the product_vo extra is the outcome both tests check.
 */
package com.ralsarex.smxc.ui.activity;

import static com.ralsarex.smxc.ui.activity.ScreenTests.respond;
import static com.ralsarex.smxc.ui.activity.ScreenTests.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsarex.huijia.R;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.dialog.ProductDialog;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

  private final BackendStub server = BackendStub.shared();


  @Before
  public void setUp() {
    signIn();
  }

  private Activity start(Intent intent) {
    return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
  }

  private String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Takes the next started intent from the shadow, checks that it targets OrderSubmitActivity, and
   * returns its product. The test fails if the screen started nothing.
   */
  private ProductVO ordered(Activity a) {
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
    return (ProductVO) next.getSerializableExtra("product_vo");
  }

  @Test
  public void listsCatalogAndOrdersThroughDialog() {
    // One product whose main catalog m1 costs 30 and whose extra e1 costs 5. Once a catalog is
    // chosen, the product's own 25 is not used.
    respond("a/c1/products", "[{productId:'p1',categoryId:'c0',categoryCode:'carwash',salePrice:25,"
        + "countRequire:true,productName:'洗车',catalogInfos:[{catalogId:'m1',main:true,salePrice:30},{catalogId:'e1',salePrice:5}]}]");
    respond("a/getHotEvaluatesMaxNumAndPraise", "{maxNum:12,praise:'98%'}");
    respond("a/getFirstHotEvaluate", "[{content:'很干净'}]");
    respond("a/packetsByOrder", "[{tplId:'t1',name:'新人红包'}]");
    respond("v/user/info", "{nickName:'小王'}");
    respond("v/getPackets", "{}");
    final Activity a = start(new Intent().putExtra("catalog_code", "c1"));
    final ViewGroup packets = a.findViewById(R.id.ll_red_packets);
    // Each of the five loads arrives in its own reply, so the wait covers all of them before the
    // requests are read.
    Wait.until(() -> packets.getChildCount() == 1 && text(a, R.id.tv_user_info).equals("小王")
        && ((ViewGroup) a.findViewById(R.id.ll_products)).getChildCount() == 1
        && ((ViewGroup) a.findViewById(R.id.ll_hot_evaluates)).getChildCount() == 1
        && text(a, R.id.tv_evaluate_preview).contains("98%"));
    String requests = server.takeRequests().toString();
    // The catalog_code extra becomes both the products path and the categoryCode query of the
    // evaluation call.
    assertTrue(requests, requests.contains("/a/c1/products {cityCode=320800}"));
    assertTrue(requests, requests.contains("/a/getFirstHotEvaluate {categoryCode=c1}"));
    assertTrue(requests, requests.contains("userId=u1"));

    ((ViewGroup) packets.getChildAt(0)).getChildAt(1).performClick();
    // The click on the packet row's second child claims the packet, sending tplId t1 from the
    // packetsByOrder reply, and a toast confirms it.
    Wait.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(server.takeRequests().toString().contains("/v/getPackets {tplId=t1}"));

    // In the dialog, extra e1 is added to the default main catalog m1, then the count is raised
    // from 1 to 2.
    a.findViewById(R.id.btn_order).performClick();
    ProductDialog dialog = (ProductDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((ViewGroup) dialog.findViewById(R.id.layout_extra_service)).getChildAt(0).performClick();
    dialog.findViewById(R.id.btn_plus).performClick();
    Wait.settle(50);
    dialog.findViewById(R.id.btn_ok).performClick();
    Wait.settle(20); // lets ButterKnife's click debouncing enable clicks again
    ProductVO product = ordered(a);
    assertEquals("p1", product.getProductId());
    assertEquals(2, product.getCount());
    // The chosen catalogs are joined as "m1,e1" in categoryId. salePrice is the unit price, 30 + 5
    // = 35, not multiplied by the count of 2.
    assertEquals("m1,e1", product.getCategoryId());
    assertEquals(35, product.getSalePrice(), 0);
  }

  @Test
  public void productWithoutOptionsGoesStraightOnAndUserInfoMayFail() {
    respond("a/wax/products", "[{productId:'p9',categoryId:'k9',categoryCode:'wax',salePrice:88}]");
    // A 500 reply for user info shows its message as a toast and leaves the name empty, while the
    // product list still loads.
    server.respond("v/user/info", 500, "{\"message\":\"忙\"}");
    // The product_vo extra carries only categoryCode, which selects the wax products path.
    ProductVO vo = new Gson().fromJson("{categoryCode:'wax'}", ProductVO.class);
    final Activity a = start(new Intent().putExtra("product_vo", vo));
    Wait.until(() -> ((ViewGroup) a.findViewById(R.id.ll_products)).getChildCount() == 1
        && ShadowToast.showedToast("忙"));
    assertEquals("", text(a, R.id.tv_user_info));
    a.findViewById(R.id.btn_order).performClick();
    // A product with no catalogs and no count option opens no dialog.
    assertFalse(ShadowDialog.getLatestDialog() instanceof ProductDialog);
    ProductVO product = ordered(a);
    // Ordered directly, the count is 1, and categoryId and price are the product's own.
    assertEquals(1, product.getCount());
    assertEquals("k9", product.getCategoryId());
    assertEquals(88, product.getSalePrice(), 0);
  }
}
