/*
 * Fills one catalog's screen from two presenters: ProductPresenter2 (products, evaluation preview,
 * user info) and RedPacketPresenter (hot evaluations, red packets). Each reply arrives through a
 * show method that replaces only its own section. The product list delivered to showProducts is
 * kept, and order() and openOrderSubmit build the order from it, so ordering does nothing until it
 * has arrived. Claiming a red packet only shows a toast.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.ui.dialog.ProductDialog;
import com.ralsarex.smxc.ui.order.ProductPresenter2;
import com.ralsarex.smxc.ui.order.RedPacketPresenter;

import java.util.ArrayList;

/**
 * The products of one catalog, with its evaluations and red packets. The catalog is the
 * "catalog_code" extra, else the catalog of the "product_vo" extra, else the default "carwash".
 * 下单 picks options in ProductDialog (or goes straight on when there are none) and opens
 * OrderSubmitActivity.
 */
public class ProductActivity extends HuijiaActivity
    implements ProductPresenter2.ProductView, RedPacketPresenter.RedPacketView {

  private static final String DEFAULT_CATALOG = "carwash";

  /**
   * Only productPresenter is handed to the base class through createPresenter. redPacketPresenter
   * is attached in onCreate and detached in onDestroy by this class itself.
   */
  private ProductPresenter2 productPresenter = new ProductPresenter2();
  private RedPacketPresenter redPacketPresenter = new RedPacketPresenter();

  private TextView tv_user_info;
  private LinearLayout ll_products;
  private TextView tv_evaluate_preview;
  private LinearLayout ll_hot_evaluates;
  private LinearLayout ll_red_packets;

  /**
   * The last list from showProducts, null until it arrives. order() needs it non-empty, and
   * openOrderSubmit falls back to its first entry.
   */
  private ArrayList<ProductVO> products;

  @Override
  public BasePresenter createPresenter() {
    return productPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product);
    // Attached before the loads below so their replies find a view.
    redPacketPresenter.attachView(this);
    tv_user_info = (TextView) findViewById(R.id.tv_user_info);
    ll_products = (LinearLayout) findViewById(R.id.ll_products);
    tv_evaluate_preview = (TextView) findViewById(R.id.tv_evaluate_preview);
    ll_hot_evaluates = (LinearLayout) findViewById(R.id.ll_hot_evaluates);
    ll_red_packets = (LinearLayout) findViewById(R.id.ll_red_packets);
    findViewById(R.id.btn_order).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        order();
      }
    });

    // TextUtils.isEmpty treats null and "" alike, so an empty extra also falls through to the next
    // source.
    String catalogCode = getIntent().getStringExtra("catalog_code");
    ProductVO productVO = (ProductVO) getIntent().getSerializableExtra("product_vo");
    if (TextUtils.isEmpty(catalogCode) && productVO != null) {
      catalogCode = productVO.getCategoryCode();
    }
    if (TextUtils.isEmpty(catalogCode)) {
      catalogCode = DEFAULT_CATALOG;
    }

    // Each reply fills only its own section, so the order in which they arrive does not matter.
    productPresenter.loadProducts(catalogCode);
    productPresenter.loadEvaluatePreview(catalogCode);
    redPacketPresenter.loadHotEvaluates(catalogCode);
    redPacketPresenter.loadRedPackets(catalogCode);
    // Without a signed-in user, the user line keeps its layout text.
    if (HuijiaApplication.getInstance().isLoggedIn()) {
      productPresenter.loadUserInfo();
    }
  }

  @Override
  protected void onDestroy() {
    redPacketPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showProducts(ArrayList<ProductVO> productVOs) {
    // Kept for order(). The old rows are removed so a second reply replaces the list instead of
    // appending to it.
    products = productVOs;
    ll_products.removeAllViews();
    for (ProductVO product : productVOs) {
      addRow(ll_products, product.getProductName() + "  " + MoneyUtils.formatMoney(product.getSalePrice()));
    }
  }

  @Override
  public void showEvaluatePreview(EvaluatePreviewBean evaluatePreviewBean) {
    tv_evaluate_preview.setText(evaluatePreviewBean.getMaxNum() + "条评价  好评率" + evaluatePreviewBean.getPraise());
  }

  @Override
  public void showUserInfo(UserVO userVO) {
    // A null user clears the line instead of failing.
    tv_user_info.setText(userVO == null ? "" : userVO.getNickName());
  }

  @Override
  public void showRedPacketTemplates(ArrayList<RedPacketTplVO> templates) {
    ll_red_packets.removeAllViews();
    if (templates == null) {
      return;
    }
    for (final RedPacketTplVO tpl : templates) {
      LinearLayout row = new LinearLayout(this);
      TextView name = new TextView(this);
      name.setText(tpl.getName());
      Button receive = new Button(this);
      receive.setText("领取");
      receive.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Each listener holds its own final tpl, so the button claims that row's template id.
          redPacketPresenter.receiveRedPacket(tpl.getTplId());
        }
      });
      row.addView(name);
      row.addView(receive);
      ll_red_packets.addView(row);
    }
  }

  @Override
  public void showHotEvaluates(ArrayList<HotEvaluate> evaluates) {
    ll_hot_evaluates.removeAllViews();
    for (HotEvaluate evaluate : evaluates) {
      addRow(ll_hot_evaluates, evaluate.getContent());
    }
  }

  @Override
  public void onRedPacketReceived() {
    // Only a toast; the red packet rows are not reloaded after a claim.
    ToastUtils.show("领取成功");
  }

  private void addRow(LinearLayout parent, String text) {
    TextView row = new TextView(this);
    row.setText(text);
    parent.addView(row);
  }

  /**
   * A new dialog each time, because binding appends to the dialog's lists.
   */
  private void order() {
    if (CollectionUtils.isEmpty(products)) {
      return;
    }
    ProductDialog dialog = new ProductDialog(this);
    dialog.bindProducts(products);
    ProductDialog.ConfirmListener listener = new ProductDialog.ConfirmListener() {
      @Override
      public void onConfirm(CatalogVO catalog, ProductVO additional, ArrayList<CatalogVO> extraServices, int amount) {
        openOrderSubmit(catalog, additional, extraServices, amount);
      }
    };
    dialog.setConfirmListener(listener);
    // Without options the dialog is never shown. The order goes on as if confirmed with no
    // catalog, no service, no extras and a count of 1.
    if (dialog.hasOptions()) {
      dialog.show();
    } else {
      listener.onConfirm(null, null, new ArrayList<CatalogVO>(), 1);
    }
  }

  /**
   * Sends a copy of the chosen product (the chosen service, else the first product) with the
   * count, the unit price as the dialog sums it (catalog + extras + service, else the product's own
   * price) and, when a catalog is chosen, its id followed by the extras' ids, comma-separated.
   */
  private void openOrderSubmit(CatalogVO catalog, ProductVO additional, ArrayList<CatalogVO> extras, int amount) {
    ProductVO base = additional != null ? additional : products.get(0);
    Gson gson = new Gson();
    // The JSON round trip produces a new ProductVO, so setting price, count and category below
    // leaves the shown list untouched.
    ProductVO order = gson.fromJson(gson.toJson(base), ProductVO.class);

    // Worked case: catalog c1 at 30, extras e1 at 5 and e2 at 8, service at 20. The price comes to
    // 63 and the category id to "c1,e1,e2".
    double price = 0;
    if (catalog != null) {
      price += catalog.getSalePrice();
      StringBuilder catalogIds = new StringBuilder(catalog.getCatalogId());
      // Extras are summed only inside this branch, so without a catalog they add nothing. With no
      // extras, the category id is the catalog id alone.
      for (CatalogVO extra : extras) {
        price += extra.getSalePrice();
        catalogIds.append(",").append(extra.getCatalogId());
      }
      order.setCategoryId(catalogIds.toString());
    }
    if (additional != null) {
      price += additional.getSalePrice();
    }
    // Zero means nothing priced was chosen, as in the no-options path, and the first product's
    // price is used. A chosen total that happens to sum to 0 falls back the same way.
    if (price == 0) {
      price = products.get(0).getSalePrice();
    }
    order.setSalePrice(price);
    // The count the dialog returned, or 1 when the dialog was skipped.
    order.setCount(amount);

    Intent intent = new Intent(this, OrderSubmitActivity.class);
    intent.putExtra("product_vo", order);
    launchActivity(intent);
  }
}
