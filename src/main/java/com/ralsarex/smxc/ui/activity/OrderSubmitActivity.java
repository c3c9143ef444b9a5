/*
 * Runs the checkout screen for a single product order. It collects the car, address, appointment
 * time, remark and one deduction, either a count card or a coupon, into a CreateOrderRequestVO,
 * then either creates a free order or hands off to payment. Work goes through
 * OrderSubmitPresenter, whose results come back through the OrderSubmitView callbacks. Card and
 * coupon data load first, then refreshDeduction asks the presenter for a deduction, and
 * onDeductionResult updates the total. The total decides what submit does. Picker screens return
 * their values through onActivityResult, while the chosen car comes back as an event bus event.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.util.NavigationUtils;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.pub.AppEventBus;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.ui.order.OrderSubmitPresenter;

import org.greenrobot.eventbus.Subscribe;

public class OrderSubmitActivity extends HuijiaActivity
        implements OrderSubmitPresenter.OrderSubmitView{

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning picker apart
     * only by these values.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_REMARK = 2;
    private static final int REQUEST_COUPON = 3;

    private static final int REQUEST_APPOINT_TIME = 11;

    @Bind(R.id.ll_product_wrapper)
    LinearLayout ll_product_wrapper;

    @Bind(R.id.tv_product_amount)
    TextView tv_product_amount;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.layout_add_car)
    LinearLayout mLayoutAddCar;
    @Bind(R.id.iv_car_icon)
    ImageView mIvCarIcon;
    @Bind(R.id.tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.tv_car_detail)
    TextView mTvCarDetail;
    @Bind(R.id.layout_car_info)
    RelativeLayout mLayoutCarInfo;
    @Bind(R.id.layout_coupon)
    View mLayoutCoupon;

    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.tv_deduction_name)
    TextView tv_deduction_name;
    @Bind(R.id.tv_deduction_desc)
    TextView tv_deduction_desc;

    /**
     * A single presenter instance, created with the activity and also handed back by
     * createPresenter.
     */
    private OrderSubmitPresenter presenter = new OrderSubmitPresenter();

    private AddressVO address;
    private ProductVO product;
    /**
     * At most one of selectedCoupon and selectedCard stays non-null after refreshDeduction runs,
     * because whichever branch it takes clears the other one.
     */
    private RedPacketVO selectedCoupon;

    private WashCalcCardVO selectedCard;
    private WashCalcCardVO initialCard;//页面打开时传入的计次卡

    private String cityCode;


    /**
     * The amount the user still owes. Zero means submit creates the order directly, and anything
     * above zero means submit opens payment.
     */
    private double totalAmount;
    /**
     * The order being assembled. Each picker callback writes its own field into it, and submit
     * reads the car id from it to validate the order.
     */
    private CreateOrderRequestVO orderRequest;
    /**
     * The card and coupon options from the presenter. They are passed on to the deduction picker
     * and used for the available-count text.
     */
    private PayCicCardCouponVO couponInfo;
    /**
     * The server's deduction calculation. Once it is set, refreshTotal uses its final amount in
     * place of a local estimate.
     */
    private DeductionResultVO deductionResult;

    /**
     * Returns the presenter field so the base activity works with the same instance this screen
     * calls.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        // A guest is sent to login and this screen closes. The early return skips all setup, so no
        // field below is initialised.
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            NavigationUtils.startLogin(this);
            finish();
            return;
        }
        cityCode = HuijiaApplication.getInstance().getCurrentCity().getCityCode();
        orderRequest = new CreateOrderRequestVO();
        product = (ProductVO) getIntent().getSerializableExtra("product_vo");
        initialCard = (WashCalcCardVO) getIntent().getSerializableExtra("select_card");
        // Without a product extra, no card/coupon load, product row, order product fields or
        // appointment lookup happen.
        if (product != null) {
            tv_product_amount.setText(String.valueOf(product.getCount()));
            // Its result arrives in onCardCouponLoaded, which starts the deduction calculation.
            presenter.loadCardCoupons(product.getProductId(), product.getCategoryId(), cityCode);
            setProduct(product);
            presenter.loadAppointTime(product.getCategoryId(), product.getProductId());
        }

        loadData();
        loadLocation();
    }

    public OrderSubmitPresenter getPresenter() {
        return presenter;
    }

    private void loadData() {
        presenter.loadData();
    }

    @Override
    public void showAppointTime(String appointTime, String displayTime) {
        mTvAppointTime.setText(displayTime);
        orderRequest.setAppointTime(appointTime);
    }

    /**
     * Prefills the service address from the app's current location. Because the result has no
     * address id, submit saves it before placing the order.
     */
    private void loadLocation() {
        Location location = HuijiaApplication.getInstance().getLocation();
        if (location != null) {
            AddressVO addressVO = new AddressVO();
            addressVO.setAddress(location.getAddress());
            addressVO.setCityCode(location.getCityCode());
            addressVO.setAreaCode(location.getAreaCode());
            addressVO.setProvinceCode(location.getProvinceCode());
            addressVO.setStreet(location.getStreet());
            addressVO.setLatitude(location.getLatitude());
            addressVO.setLongitude(location.getLongitude());
            mTvAddress.setText(location.getStreet());
            address = addressVO;
        }
    }

    /**
     * A single handler for all tappable rows and the submit button, dispatched on view id. Each
     * branch also records an analytics event.
     */
    @OnClick({R.id.layout_car_wrapper, R.id.layout_appoint_time, R.id.layout_remark, R.id.btn_submit, R.id.layout_coupon, R.id.layout_address})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.layout_address:
                Intent intent = new Intent(this, AddAddressWithMapActivity.class);
                intent.putExtra("intent_source", 1);
                startActivityForResult(intent, REQUEST_ADDRESS);
                com.umeng.analytics.MobclickAgent.onEvent(this, "order_address_input");
                break;
            case R.id.btn_submit:
                com.umeng.analytics.MobclickAgent.onEvent(this,"button_order_submit_click");
                // Copies the chosen deduction into the request before validating. With neither
                // chosen, any id set on an earlier submit stays in the request.
                if (selectedCoupon != null) {
                    orderRequest.setCouponId(selectedCoupon.getRedPacketId());
                }
                if (selectedCard != null) {
                    orderRequest.setCardId(selectedCard.getCardId());
                }
                com.umeng.analytics.MobclickAgent.onEvent(this,"SMXC_ORDER_SUBMIT");

                // The checks run in order: car, product, then address. The first missing item
                // shows a toast and stops the submit.
                if (TextUtils.isEmpty(orderRequest.getAutoId())) {
                    ToastUtils.show("请先选择车辆");
                    return;
                }
                if (product == null) {
                    ToastUtils.show("系统繁忙，请重试！");
                    return;
                }
                if (address == null) {
                    ToastUtils.show("请填写服务地址");
                    return;
                }

                // An address without an id has not been saved yet, so it goes through the
                // presenter first. A saved one continues straight to onAddressReady.
                if (TextUtils.isEmpty(address.getAddressId())) {
                    presenter.saveAddress(address);
                } else {
                    onAddressReady(address);
                }

                break;
            case R.id.layout_coupon:
                // Passes the current selections and loaded options to the picker. The city code
                // comes from the chosen address, falling back to the app's current city.
                Intent couponIntent = new Intent(this, DeductionCouponAndCardActivity.class);
                couponIntent.putExtra("select_card",selectedCard);
                couponIntent.putExtra("select_coupon",selectedCoupon);
                if (product != null) {
                    couponIntent.putExtra("category_id",product.getCategoryId());
                    couponIntent.putExtra("productIds",product.getProductId());
                }
                couponIntent.putExtra("data_coupon_card",couponInfo);
                if(address != null){
                    couponIntent.putExtra("city_code",address.getCityCode());
                }else {
                    couponIntent.putExtra("city_code",HuijiaApplication.getInstance().getCurrentCity().getCityCode());
                }
                startActivityForResult(couponIntent, REQUEST_COUPON);
                com.umeng.analytics.MobclickAgent.onEvent(this, "order_ticket_choose");
                break;
            case R.id.layout_car_wrapper:
                // Opened without a result request. The chosen car returns through a CodeEvent with
                // code 2002, which calls showCar.
                Intent autoIntent = new Intent(this, MyCarActivity.class);
                autoIntent.putExtra("name", true);
                startActivity(autoIntent);
                com.umeng.analytics.MobclickAgent.onEvent(this, "order_carInformatica_input");
                break;
            case R.id.layout_appoint_time:
                // Without a product, the time picker opens with no product or category extras.
                Intent timeIntent = new Intent(this, OrderAppointTimeActivity.class);
                if (product != null) {
                    timeIntent.putExtra("productIds", product.getProductId());
                    timeIntent.putExtra("catalog_list",product.getCategoryId());
                }
                startActivityForResult(timeIntent, REQUEST_APPOINT_TIME);
                com.umeng.analytics.MobclickAgent.onEvent(this, "order_time_input");
                break;
            case R.id.layout_remark:
                Intent remarkIntent = new Intent(this, RemarkActivity.class);
                startActivityForResult(remarkIntent, REQUEST_REMARK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when an intent came back. A null intent, such as when the user
        // backs out of a picker, leaves the current values unchanged.
        if (data != null) {
            if (requestCode == REQUEST_ADDRESS) {
                address = (AddressVO) data.getSerializableExtra("data_object");
                mTvAddress.setText(address.getStreet());
            } else if (requestCode == REQUEST_REMARK) {
                String remark = data.getStringExtra("remark");
                // An empty remark is ignored, so the earlier remark stays both on screen and in
                // the request.
                if (!TextUtils.isEmpty(remark)) {
                    mTvRemark.setText(remark);
                    orderRequest.setRemark(remark);
                }
            } else if (requestCode == REQUEST_APPOINT_TIME) {
                String time = data.getStringExtra("request_time");
                String displayTime = data.getStringExtra("display_time");
                showAppointTime(time, displayTime);
            } else if (requestCode == REQUEST_COUPON) {
                // Both selections are replaced by whatever the picker returned, including null,
                // and the deduction is then recalculated.
                selectedCard = (WashCalcCardVO) data.getSerializableExtra("select_card");
                selectedCoupon = (RedPacketVO) data.getSerializableExtra("select_coupon");
                refreshDeduction();
            }
        }
    }

    @Override
    public void onCardCouponLoaded(final PayCicCardCouponVO couponInfo) {
        this.couponInfo = couponInfo;
        if (initialCard != null) {
            for(WashCalcCardVO one:couponInfo.getWashCalcCardVOs()) {
                if (initialCard.getCardId().equals(one.getCardId())) {
                    selectedCard = one;
                    break;
                }
            }
        } else {
            // When both defaults have ids, the card check runs second and clears the coupon, so
            // the default card wins.
            if (this.couponInfo.getDefaultRedPacketVO() != null
                    && !TextUtils.isEmpty(this.couponInfo.getDefaultRedPacketVO()
                    .getRedPacketId())) {
                selectedCoupon = this.couponInfo.getDefaultRedPacketVO();
                selectedCard = null;
            }
            if (this.couponInfo.getDefaultWashCalcCardVO() != null
                    && !TextUtils.isEmpty(this.couponInfo.getDefaultWashCalcCardVO()
                    .getCardId())) {
                selectedCard = this.couponInfo.getDefaultWashCalcCardVO();
                selectedCoupon = null;
            }
        }
        // Runs even when nothing was selected, so the available-count text and a plain deduction
        // request still happen.
        refreshDeduction();
    }

    /**
     * Shows the chosen deduction at once using its face value, then asks the presenter for the
     * real amounts, which arrive in onDeductionResult. The product must be set, because its fields
     * are read directly.
     */
    private void refreshDeduction() {
        // A card takes precedence over a coupon, and the coupon is dropped so only one deduction
        // is sent.
        if (selectedCard != null) {
            tv_deduction_name.setText("计次卡");
            tv_deduction_desc.setText("-"+ MoneyUtils.formatMoney(selectedCard.getDiscount()));
            presenter.calculateDeduction(product.getProductId(),product.getCategoryId(), null,selectedCard.getCardId(), product.getCount(),cityCode);
            selectedCoupon = null;
        } else if (selectedCoupon != null) {
            tv_deduction_name.setText(("优惠券"));
            tv_deduction_desc.setText("-" + MoneyUtils.formatMoney(selectedCoupon.getAmount()));
            presenter.calculateDeduction(product.getProductId(), product.getCategoryId(), selectedCoupon.getRedPacketId(), null, product.getCount(),cityCode);
            selectedCard = null;
        } else {
            // With nothing selected, the description shows how many options are available. The
            // text stays unchanged until couponInfo has loaded.
            tv_deduction_name.setText("优惠券/计次卡");
            if (couponInfo != null) {
                if (couponInfo.getCount() == 0) {
                    tv_deduction_desc.setText("无可用");
                } else {
                    tv_deduction_desc.setText(couponInfo.getCount() + "张可用");
                }
            }
            selectedCard = null;
            selectedCoupon = null;
            presenter.calculateDeduction(product.getProductId(),product.getCategoryId(),null,null, product.getCount(),cityCode);
        }
    }

    @Subscribe
    @Override
    public void onEvent(CodeEvent event) {
        // Code 1002 reloads the presenter's data, and code 2002 shows the car carried by the
        // event. Code 2001 is matched but nothing is done for it.
        if (event.code == 1002) {
            loadData();
        } else if (event.code == 2002) {
            showCar(event.getUserAutoVO());
        } else if (event.code == 2001) {
        }
    }

    /**
     * Inflates one product row without attaching it, fills in the image, name, formatted price and
     * quantity, then appends it. A call adds a new row each time and does not replace existing
     * rows.
     */
    private void addProductView(String imagePath, String productName, double price, int amount){
        View view = LayoutInflater.from(this).inflate(R.layout.item_smxc_product,ll_product_wrapper,false);
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_product_image);
        TextView productNameTv = (TextView)view.findViewById(R.id.tv_product_name);
        TextView priceTv = (TextView)view.findViewById(R.id.tv_product_price);
        TextView amountTv = (TextView)view.findViewById(R.id.tv_product_amount);
        ImageLoader.getInstance().display(imagePath,imageView);
        productNameTv.setText(productName);
        priceTv.setText(MoneyUtils.formatMoney(price));
        amountTv.setText(" X"+amount);
        ll_product_wrapper.addView(view);
    }

    @Override
    public void showCar(UserAutoVO mAutomobile) {
        if (mAutomobile == null) {
            mLayoutCarInfo.setVisibility(View.GONE);
            mLayoutAddCar.setVisibility(View.VISIBLE);
        } else {
            mLayoutCarInfo.setVisibility(View.VISIBLE);
            mLayoutAddCar.setVisibility(View.GONE);
            ImageLoader.getInstance().display(mAutomobile.getImagePath(), mIvCarIcon);
            mTvCarNo.setText(mAutomobile.getAutoTag());
            mTvCarDetail.setText(
                    mAutomobile.getBrand() + "  " +
                            (TextUtils.isEmpty(mAutomobile.getColor()) ? "" : mAutomobile.getColor()));
            orderRequest.setAutoId(mAutomobile.getAutoId());
        }
    }

    @Override
    public void onAddressReady(AddressVO addressReady) {
        orderRequest.setAddressId(addressReady.getAddressId());
        orderRequest.setSource("android-"+DensityUtils.getVersionName());

        // A zero total skips payment, and the order is created directly, continuing in
        // onOrderCreated.
        if (totalAmount==0) {
            presenter.createOrder(orderRequest);
        } else {
            Intent intent = new Intent(this, SmxcPayActivity.class);
            intent.putExtra("order_request_info", orderRequest);
            // If no server deduction has arrived, the payment screen gets a result built from the
            // local total, cast to int for both the final and payable amounts.
            if(deductionResult == null){
                deductionResult = new DeductionResultVO();
                deductionResult.setFinalAmount((int)totalAmount);
                deductionResult.setPayAmount((int)totalAmount);
            }
            intent.putExtra("order_deduction_info",deductionResult);
            launchActivity(intent);
        }
    }

    @Override
    public void onOrderCreated(SmxcCreateOrderResponseVO responseVO) {
        com.umeng.analytics.MobclickAgent.onEvent(this,"order_submit_sucess");
        // A free order still goes through the presenter's free-pay call, using the new order id.
        if(totalAmount == 0){
            presenter.payFreeOrder(responseVO.getOrderId());
        }
        ToastUtils.show("订单发布成功!");
        AppEventBus.getDefault().post(new SmxcOrderEvent());
        launchActivity(SmxcSubmitSuccessActivity.class);
        finish();
    }

    @Override
    public void setProduct(ProductVO product) {
        this.product = product;
        if (this.product != null) {
            refreshTotal();
            // The first product picture is used, or an empty path when the list is empty.
            String imagePath = CollectionUtils.isEmpty(this.product.getProductPics()) ?"":this.product.getProductPics().get(0);
            addProductView(imagePath,this.product.getProductName(),this.product.getSalePrice(),this.product.getCount());
            orderRequest.setProductId(product.getProductId());
            orderRequest.setProductCatalog(product.getCategoryId());
            orderRequest.setCount(product.getCount());
        }
    }

    /**
     * Prefers the server's final amount. Otherwise it estimates the total locally as price times
     * count minus the coupon and card values, floored at zero. For example, a price of 30 with
     * count 2 and a 10 coupon gives 50, while a 70 coupon would give -10, which becomes 0.
     */
    private void refreshTotal(){
        if(deductionResult != null){
            totalAmount = deductionResult.getFinalAmount();
        }else{
            // 重新计算一次
            double total = (product.getSalePrice() * product.getCount())
                    - (selectedCoupon==null ? 0 : selectedCoupon.getAmount())
                    - (selectedCard==null ? 0 : selectedCard.getDiscount());
            totalAmount = total >= 0 ? total : 0;
        }

        // The button label follows the total: a zero total gives the direct-submit label, and any
        // other total gives the pay label, matching what onAddressReady will do.
        if(totalAmount == 0){
            btn_submit.setText("发布订单");
        }else{
            btn_submit.setText("去支付");
        }
        mTvTotalPrice.setText(MoneyUtils.formatMoney(totalAmount));
    }

    @Override
    public void onDeductionResult(DeductionResultVO deductionResultVO) {
        this.deductionResult = deductionResultVO;
        refreshTotal();
    }

    @Subscribe
    public void onSmxcOrderEvent(SmxcOrderEvent smxcOrderEvent){
        finish();
    }
}
