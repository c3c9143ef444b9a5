/*
 * Checks ProductDialog's price: the unit price of the chosen main catalog, or of the chosen
 * product, plus the selected extras, times the count. show builds a new dialog on a
 * RemarkActivity, binds products parsed from lenient JSON and shows it, replacing the dialog
 * field. click performs a click and idles the main looper, so the price text is current before
 * price() reads it.
 */
package com.ralsarex.smxc.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsarex.huijia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.RemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductDialogTest {

  private ProductDialog dialog;

  private ProductDialog show(String products) {
    dialog = new ProductDialog(Robolectric.setupActivity(RemarkActivity.class));
    dialog.bindProducts(new Gson().<ArrayList<ProductVO>>fromJson(products, new TypeToken<ArrayList<ProductVO>>() {}.getType()));
    dialog.show();
    return dialog;
  }

  private void click(int parent, int child) {
    View v = dialog.findViewById(parent);
    (child < 0 ? v : ((ViewGroup) v).getChildAt(child)).performClick();
    // Runs work the click posted, so the price and count views reflect it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String price() {
    return ((TextView) dialog.findViewById(R.id.tv_product_price)).getText().toString();
  }

  @Test
  public void carwashPriceIsCatalogPlusExtrasTimesCount() {
    // Slots for the catalog, product, extras and count that the listener receives on confirm.
    final Object[] confirmed = new Object[4];
    show("[{categoryCode:'carwash',salePrice:25,countRequire:true,catalogInfos:["
        + "{catalogId:'m1',main:true,salePrice:30},{catalogId:'m2',main:true,salePrice:50},"
        + "{catalogId:'e1',salePrice:5},{catalogId:'e2',salePrice:10}]}]");
    dialog.setConfirmListener(new ProductDialog.ConfirmListener() {
      @Override public void onConfirm(CatalogVO c, ProductVO p, ArrayList<CatalogVO> extras, int amount) {
        // The extras list is copied so the assertion sees it as it was at confirm.
        confirmed[0] = c; confirmed[1] = p; confirmed[2] = new ArrayList<>(extras); confirmed[3] = amount;
      }
    });
    assertTrue(dialog.hasOptions());
    // The starting price is the first main catalog m1 at 30, not the product's 25.
    assertEquals("30.00", price());
    click(R.id.layout_main_product, 1);
    assertEquals("50.00", price());
    click(R.id.layout_extra_service, 0);
    click(R.id.layout_extra_service, 1);
    // Main m2 plus both extras: 50 + 5 + 10 = 65.
    assertEquals("65.00", price());
    click(R.id.btn_plus, -1);
    assertEquals("130.00", price());
    click(R.id.layout_extra_service, 0); // toggled off
    // With e1 off and the count at 2: (50 + 10) x 2 = 120.
    assertEquals("120.00", price());
    click(R.id.btn_minus, -1);
    click(R.id.btn_minus, -1);
    // The count stops at 1: the second minus leaves it there, so the price is 60.
    assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
    assertEquals("60.00", price());
    click(R.id.btn_ok, -1);
    assertFalse(dialog.isShowing());
    assertEquals("m2", ((CatalogVO) confirmed[0]).getCatalogId());
    // With a catalog chosen, no product is passed.
    assertNull(confirmed[1]);
    assertEquals("e2", ((ArrayList<CatalogVO>) confirmed[2]).get(0).getCatalogId());
    assertEquals(1, confirmed[3]);
  }

  @Test
  public void servicesFallBackToProductPrice() {
    show("[{productName:'A',salePrice:25,countRequire:true},{productName:'B',salePrice:40}]");
    assertTrue(dialog.hasOptions());
    assertEquals("25.00", price());
    click(R.id.btn_plus, -1);
    click(R.id.btn_plus, -1);
    // A count of 3 on product A's 25 gives 75. Choosing B keeps the count, so 3 x 40 = 120.
    assertEquals("75.00", price());
    click(R.id.layout_main_service, 1);
    assertEquals("120.00", price());
    assertEquals(View.GONE, dialog.findViewById(R.id.layout_car_model_wrapper).getVisibility());

    show("[{productName:'C',salePrice:25}]");
    // A single product with no count option has nothing to choose.
    assertFalse(dialog.hasOptions());

    // A carwash product without a main catalog shows no models and its own price.
    show("[{categoryCode:'carwash',salePrice:25,catalogInfos:[{catalogId:'e1',salePrice:5}]}]");
    assertEquals("25.00", price());
    assertEquals(View.GONE, dialog.findViewById(R.id.layout_car_model_wrapper).getVisibility());
  }
}
