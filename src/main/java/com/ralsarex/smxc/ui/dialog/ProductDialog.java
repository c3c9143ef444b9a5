/*
 * A bottom-sheet chooser for a product's options, price and quantity. bindProducts picks the mode
 * from the first product: for category "carwash" its catalog entries split into main tabs (single
 * choice, selectedCatalog) and extra services (multi choice, selectedExtras); otherwise a list of
 * more than one product becomes single-choice main services (selectedProduct). Every selection or
 * amount change ends in updatePrice, which sums the chosen prices and multiplies by amount. show
 * hides sections that got no data, and confirm dismisses and hands the selections to the
 * ConfirmListener. bindProducts must run with a non-empty list before show, since show and
 * updatePrice read product.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.framework.util.SelectorImageLoader;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.base.BaseDialog;
import com.ralsarex.huijia.ui.listener.OnSelectChangedListener;
import com.ralsarex.huijia.ui.view.EasyRadioGroup;
import com.ralsarex.huijia.ui.widget.RadioLayout;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.ProductVO;

import java.util.ArrayList;

public class ProductDialog extends BaseDialog implements OnSelectChangedListener {

  @Bind(R.id.layout_main_service)
  RadioLayout layout_main_service;
  @Bind(R.id.layout_extra_service)
  RadioLayout layout_extra_service;
  @Bind(R.id.layout_car_model_wrapper)
  View layout_car_model_wrapper;
  @Bind(R.id.layout_main_service_wrapper)
  View layout_main_service_wrapper;
  @Bind(R.id.layout_extra_service_wrapper)
  View layout_extra_service_wrapper;
  @Bind(R.id.layout_amount_wrapper)
  View layout_amount_wrapper;
  @Bind(R.id.tv_amount)
  TextView tv_amount;
  @Bind(R.id.layout_main_product)
  EasyRadioGroup layout_main_product;
  @Bind(R.id.iv_product)
  ImageView iv_product;
  @Bind(R.id.tv_product_name)
  TextView tv_product_name;
  @Bind(R.id.tv_product_price)
  TextView tv_product_price;

  /**
   * Set only from the main-service list; stays null in carwash mode.
   */
  private ProductVO selectedProduct;
  /**
   * Set only from the main tabs; null when no main catalog exists.
   */
  private CatalogVO selectedCatalog;
  /**
   * Positions match layout_main_service rows; its listener indexes this list directly.
   */
  private ArrayList<ProductVO> mainServices = new ArrayList<ProductVO>(3);
  /**
   * Positions match layout_extra_service rows, which onSelectChanged relies on.
   */
  private ArrayList<CatalogVO> extraServices = new ArrayList<CatalogVO>(3);
  /**
   * Indices match tab indices in layout_main_product.
   */
  private ArrayList<CatalogVO> mainCatalogs = new ArrayList<CatalogVO>(3);
  /**
   * Checked extras, kept without duplicates.
   */
  private ArrayList<CatalogVO> selectedExtras = new ArrayList<CatalogVO>(3);

  private ConfirmListener confirmListener;
  /**
   * Quantity multiplier; starts at 1 and minus lowers it only while the shown count is above 1.
   */
  private int amount = 1;
  /**
   * First bound product; its price is the fallback and its isCountRequire flag controls the amount
   * row.
   */
  private ProductVO product;


  public ProductDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_product);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(true);
    layout_main_service.setSelectMode(RadioLayout.MODE_SINGLE);
    layout_extra_service.setDefaultSelection(-1);
  }

  public void bindProducts(ArrayList<ProductVO> products) {
    if(!CollectionUtils.isEmpty(products)) {
      // Only the first picture of the first product is shown.
      if(!CollectionUtils.isEmpty(products.get(0).getProductPics())) {
        ImageLoader.getInstance().display(products.get(0).getProductPics().get(0), iv_product);
      }

      product = products.get(0);
      if("carwash".equals(product.getCategoryCode())) {
        addMainProducts(product.getCatalogInfos());
      } else {
        // The list includes the first product itself, so products A and B offer A and B; a single
        // non-carwash product adds no options.
        if(products.size() > 1) {
          addMainServices(products);
        }
      }
    }
  }

  private void addMainServices(ArrayList<ProductVO> mainServiceList) {
    mainServices.addAll(mainServiceList);
    ArrayList<String> mainServiceNames = new ArrayList<String>(mainServices.size());
    for(ProductVO product: mainServices) {
      mainServiceNames.add(product.getProductName());
    }
    layout_main_service.setDataList(mainServiceNames);
    layout_main_service.setOnSelectChangedListener(new OnSelectChangedListener() {
      @Override
      public void onSelectChanged(int position, boolean checked) {
        // The checked flag is ignored: any change at a position makes that product the selection.
        selectedProduct = mainServices.get(position);
        tv_product_name.setText(selectedProduct.getProductName());
        updatePrice();
      }
    });
  }

  private void addExtraServices(ArrayList<CatalogVO> extraServiceList) {
    extraServices.addAll(extraServiceList);
    ArrayList<String> extraServiceNames = new ArrayList<String>(extraServices.size());
    for(CatalogVO catalog: extraServices) {
      extraServiceNames.add(catalog.getCatalogName());
    }
    layout_extra_service.setDataList(extraServiceNames);
    // The dialog itself handles extra-service changes in onSelectChanged.
    layout_extra_service.setOnSelectChangedListener(this);
  }

  private void addMainProducts(ArrayList<CatalogVO> mainProducts) {
    if(!CollectionUtils.isEmpty(mainProducts)) {
      // Clears existing tabs, mainCatalogs and the extras so the tab index and the list index stay
      // aligned on rebinding.
      layout_main_product.removeAllViews();
      layout_main_product.setSelectedPosition(0);
      mainCatalogs.clear();
      extraServices.clear();
      selectedExtras.clear();

      ArrayList<CatalogVO> extras = new ArrayList<>(2);
      if(!CollectionUtils.isEmpty(mainProducts)) {
        // Example: catalogs A (main), B, C (main) give tabs A and C, mainCatalogs [A, C] and
        // extras [B]; tab index 1 maps to C.
        for(CatalogVO catalog: mainProducts) {
          if(catalog.isMain()) {
            addMainProductView(catalog);
            mainCatalogs.add(catalog);
          } else {
            extras.add(catalog);
          }
        }
        addExtraServices(extras);
      }

      // The first main catalog starts selected, matching setSelectedPosition(0) above. Without one,
      // nothing is selected and the product's own price shows.
      selectedCatalog = mainCatalogs.isEmpty() ? null : mainCatalogs.get(0); //默认选中第一个
      updatePrice();
      layout_main_product.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
        @Override
        public void onTabSelected(View currentTabView, int selectedTabIndex) {
          selectedCatalog = mainCatalogs.get(selectedTabIndex);
          tv_product_name.setText(selectedCatalog.getCatalogName());
          updatePrice();
        }
      });

    }
  }

  public boolean hasOptions() {
    // Any one is enough: a main catalog, a main service, or a product requiring a count.
    return !CollectionUtils.isEmpty(mainCatalogs) || !CollectionUtils.isEmpty(mainServices) || (product != null && product.isCountRequire());
  }

  private void addMainProductView(CatalogVO catalog) {
    View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_product, layout_main_product, false);
    TextView tv_title = (TextView) tabView.findViewById(R.id.tv_product_name);
    ImageView iv_product_icon = (ImageView) tabView.findViewById(R.id.iv_product);
    tv_title.setText(catalog.getCatalogName());
    String iconUrlNormal = catalog.getNormalPic();
    String iconUrlSelected = catalog.getSelectedPic();
    new SelectorImageLoader(iv_product_icon).load(iconUrlNormal, iconUrlSelected);
    // Zero width with weight 1 gives every tab an equal share of the row.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    layout_main_product.addView(tabView, params);
  }

  @Override
  public void onSelectChanged(int position, boolean checked) {
    CatalogVO catalog = extraServices.get(position);
    if(checked) {
      // List.contains uses equals, so these guards keep selectedExtras free of duplicates when a
      // position reports the same state twice.
      if(!selectedExtras.contains(catalog)) {  //判断之前有没有选过
        selectedExtras.add(catalog);
      }
    } else {
      if(selectedExtras.contains(catalog)) {
        selectedExtras.remove(catalog);
      }
    }
    updatePrice();
  }

  private void updatePrice() {
    // Example: catalog 30, extras 5 and 10, amount 2 give (30 + 5 + 10) × 2 = 90.
    double totalPrice = 0;
    if(selectedCatalog != null) {
      totalPrice += selectedCatalog.getSalePrice();
    }
    for(CatalogVO catalogVO: selectedExtras) {
      totalPrice += catalogVO.getSalePrice();
    }
    if(selectedProduct != null) {
      totalPrice += selectedProduct.getSalePrice();
    }
    // A zero total, from no selection or selections priced at zero, falls back to product's price,
    // so product must be set here.
    if(totalPrice == 0) { //没有选中项的价格时使用商品价格
      totalPrice = product.getSalePrice();
    }
    tv_product_price.setText(MoneyUtils.formatMoney(totalPrice*amount));
  }

  @OnClick(R.id.btn_ok)
  public void onConfirmClick() {
    // Dismisses first, then passes the live selectedExtras list rather than a copy.
    dismiss();
    if(confirmListener != null) {
      confirmListener.onConfirm(selectedCatalog, selectedProduct, selectedExtras, amount);
    }
  }

  @OnClick({R.id.btn_plus, R.id.btn_minus})
  public void onAmountChangeButtonClick(View v) {
    if(v.getId() == R.id.btn_minus) {
      // The shown count equals amount because every change writes amount to tv_amount. Example: at
      // 3, minus gives 2; at 1 it stays 1; plus has no upper bound.
      int currentAmount = Integer.valueOf(tv_amount.getText().toString());
      if(currentAmount > 1) {
        amount--;
      }
    } else {
      amount++;
    }
    tv_amount.setText(String.valueOf(amount));
    updatePrice();
  }

  @Override
  public void show() {
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.dialog_bottom);
    // Each section with no data is hidden; the amount row is hidden unless product needs a count.
    if(CollectionUtils.isEmpty(mainServices)) {
      layout_main_service_wrapper.setVisibility(View.GONE);
    }
    if(CollectionUtils.isEmpty(extraServices)) {
      layout_extra_service_wrapper.setVisibility(View.GONE);
    }
    if(CollectionUtils.isEmpty(mainCatalogs)) {
      layout_car_model_wrapper.setVisibility(View.GONE);
    }

    if(!product.isCountRequire()) {
      layout_amount_wrapper.setVisibility(View.GONE);
    }

    // Price is refreshed before showing so the sheet opens with the current total.
    updatePrice();
    super.show();
    // Size is applied after super.show: full screen width, height wrapping content.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = DensityUtils.getScreenWidth(getContext());
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(params);
  }

  public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  /**
   * catalog receives the selected catalog and additional the selected service. Either may be null,
   * depending on the branch bindProducts took.
   */
  public interface ConfirmListener {
    /**
     * extraServices is the dialog's own selectedExtras list, and amount is at least 1.
     */
    public void onConfirm(CatalogVO catalog, ProductVO additional, ArrayList<CatalogVO> extraServices, int amount);
  }
}
