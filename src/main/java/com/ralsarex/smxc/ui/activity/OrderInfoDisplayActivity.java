/*
 * Shows a single order. The presenter is built from the order id in the launching intent; it loads
 * the order and hands it to showOrderDetail. showOrderDetail fills the bound views, rebuilds the
 * product, deduction and extra-payment rows, and sets the progress indicator from the order
 * status. The loaded order is kept in orderDetail so the contact button can pass the worker's
 * phone to the call screen. Service-record pictures fill a grid whose height is computed from its
 * row count, and tapping one opens the image viewer with the full picture list.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.DeductionVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.activity.CallServiceActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.bean.WcwDifferencesPriceOrder;
import com.ralsarex.smxc.ui.order.OrderDetailPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 *      订单详情界面
 * </p>
 *
 */
public class OrderInfoDisplayActivity extends HuijiaActivity implements OrderDetailPresenter.OrderDetailView {
    @Bind(R.id.tv_order_total_price)
    TextView mTvOrderTotalPrice;
    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.tv_satisfy)
    TextView tv_satisfy;
    @Bind(R.id.tv_service_car)
    TextView tv_service_car;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_service_address)
    TextView mTvServiceAddress;
    @Bind(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.tv_price_label)
    TextView mTvPriceLabel;
    /**
     * Hidden whenever the order has no worker id.
     */
    @Bind(R.id.layout_meicheshi_info)
    View layout_meicheshi_info;
    @Bind(R.id.ll_product_wrapper)
    ViewGroup ll_product_wrapper;
    @Bind(R.id.ll_deduction_wrapper)
    ViewGroup ll_deduction_wrapper;
    // 额外支付
    @Bind(R.id.layout_extra_pay)
    View ll_extra_pay;
    @Bind(R.id.layout_extra_pay_wrapper)
    LinearLayout layout_extra_pay_wrapper;

    /**
     * Shown only when the order has step records.
     */
    @Bind(R.id.layout_service_image)
    View layout_service_image;

    @Bind(R.id.lv_service_record)
    GridView lv_service_record;

    // 进度步骤
    @Bind(R.id.iv_step_2)
    ImageView iv_step_2;
    @Bind(R.id.iv_step_3)
    ImageView iv_step_3;
    @Bind(R.id.iv_step_4)
    ImageView iv_step_4;
    @Bind(R.id.iv_step_5)
    ImageView iv_step_5;
    @Bind(R.id.iv_dash_1)
    ImageView iv_dash_1;
    @Bind(R.id.iv_dash_2)
    ImageView iv_dash_2;
    @Bind(R.id.iv_dash_3)
    ImageView iv_dash_3;
    @Bind(R.id.iv_dash_4)
    ImageView iv_dash_4;
    @Bind(R.id.scroll_content)
    ScrollView scroll_content;

    /**
     * Created once in onCreate and reused by every showOrderDetail call, which only swaps its
     * data.
     */
    private StepRecordAdapter adapter;
    /**
     * Null until the first non-null order arrives; contactWorker reads it.
     */
    protected SmxcOrderDetailVO orderDetail;
    /**
     * Assigned only in createPresenter, and onCreate calls it without a null check.
     */
    private OrderDetailPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        // The order id comes from the "order_id" intent extra; if that extra is absent, null is
        // passed to the presenter.
        presenter = new OrderDetailPresenter(getIntent().getStringExtra("order_id"));
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId lets a subclass swap the layout, but that layout must still contain every
        // bound id.
        setContentView(getLayoutResId());
        // The adapter must exist before loading starts, since showOrderDetail attaches it to the
        // grid.
        adapter = new StepRecordAdapter(this);
        // presenter is set only in createPresenter, so that call must have happened before this
        // line.
        presenter.loadOrder();
    }

    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Each call clears the product and deduction rows before adding new ones, so a reload does not
     * duplicate them. A null order is ignored, and the previous contents stay on screen.
     */
    public void showOrderDetail(SmxcOrderDetailVO order) {
        if (order == null) {
            return;
        }
        orderDetail = order;
        updateStepIndicator(order);
        ll_product_wrapper.removeAllViews();
        addProductView(order.getProductPic(), order.getProductName(), order.getSalePrice(), order.getCount());
        ll_deduction_wrapper.removeAllViews();
        if(!CollectionUtils.isEmpty(order.getDeductionDetail())) {
            for(DeductionVO deduct : order.getDeductionDetail()) {
                addDeductionView(deduct.getName(), deduct.getAmount());
            }
        }
        // For a count of 3 the label reads 共3件商品    小计：.
        mTvPriceLabel.setText(String.format("共%d件商品    小计：", order.getCount()));
        // A pay status of exactly "0" shows payAmount and leaves the pay-way text untouched. Any
        // other value, null included, shows realPayAmount together with the pay way.
        if("0".equals(order.getPayStatus())) {
            mTvOrderTotalPrice.setText(MoneyUtils.formatMoney(order.getPayAmount()));
        } else {
            mTvPayWay.setText(order.getPayWay());
            mTvOrderTotalPrice.setText(MoneyUtils.formatMoney(order.getRealPayAmount()));
        }
        // A null or empty worker id hides the worker block. Otherwise the icon is loaded only when
        // its URL is non-empty, so an earlier image stays when it is empty.
        if(TextUtils.isEmpty(order.getWorkerId())) {
            layout_meicheshi_info.setVisibility(View.GONE);
        } else {
            layout_meicheshi_info.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(order.getWorkerIcon())) {
                ImageLoader.getInstance().display(order.getWorkerIcon(), mIvPhoto);
            }
            mTvWorkerName.setText(order.getWorderName());
            tv_satisfy.setText("满意度 99%");
        }
        mTvOrderId.setText(order.getOrderId());
        mTvServiceAddress.setText(order.getLocation());
        mTvOrderTime.setText(order.getOrderTime());
        mTvAppointTime.setText(order.getAppointTime());
        mTvComment.setText(order.getRemark());
        // Only the first space-separated token is shown, so "A B" gives "A". A string of only
        // spaces splits into no parts, so the whole string is shown instead. An empty car info
        // leaves the text as it was.
        String carInfo = order.getCarInfo();
        if(!TextUtils.isEmpty(carInfo)) {
            String[] parts = carInfo.split(" ");
            if(!CollectionUtils.isEmptyArray(parts))
                tv_service_car.setText(parts[0]);
            else {
                tv_service_car.setText(carInfo);
            }
        }
        lv_service_record.setAdapter(adapter);
        if (!CollectionUtils.isEmpty(order.getStepQuery())) {
            layout_service_image.setVisibility(View.VISIBLE);
            adapter.setData(order.getStepQuery());
            // The height is set after the data, since the row count comes from the adapter.
            adjustGridViewHeight(lv_service_record);
            // Posted so the scroll view lays out again with the grid's new height once the current
            // pass is done.
            scroll_content.post(new Runnable() {
                @Override
                public void run() {
                    scroll_content.requestLayout();
                }
            });
            // Built in the order of getStepQuery, the same list the adapter was given, so a tapped
            // position points at that step's picture in image_list. The capacity of 5 is only a
            // starting size.
            final ArrayList<String> imageUrls = new ArrayList<>(5);
            for(StepResponseVO vo : order.getStepQuery()) {
                imageUrls.add(vo.getPic());
            }
            lv_service_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the tap to VdsAgent before opening the image viewer.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    Intent intentImage = new Intent(OrderInfoDisplayActivity.this, ImageDisplayActivity.class);
                    intentImage.putExtra("url", (Serializable) adapter.getItem(position));
                    intentImage.putStringArrayListExtra("image_list", imageUrls);
                    intentImage.putExtra("position", position);
                    launchActivity(intentImage);
                }
            });
        } else {
            layout_service_image.setVisibility(View.GONE);
        }
        // The wrapper is cleared only when there are entries. With none, the section is hidden and
        // any old rows stay in it unseen.
        if (!CollectionUtils.isEmpty(order.getDifferencesPriceOrders())) {
            ll_extra_pay.setVisibility(View.VISIBLE);
            layout_extra_pay_wrapper.removeAllViews();
            for (WcwDifferencesPriceOrder extraPayOrder : order.getDifferencesPriceOrders()) {
                // Inflated with attachToRoot false so the wrapper's layout params apply, then
                // added explicitly, giving one row per entry.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_extra_pay, layout_extra_pay_wrapper, false);
                ((TextView) view.findViewById(R.id.tv_pay_comment)).setText(extraPayOrder.getDifferencesPriceContent());
                ((TextView) view.findViewById(R.id.tv_pay_amount)).setText(MoneyUtils.formatMoney(extraPayOrder.getDifferencesPayAmount()));
                ((TextView) view.findViewById(R.id.tv_pay_way)).setText(extraPayOrder.getPayType());
                layout_extra_pay_wrapper.addView(view);
            }
        } else {
            ll_extra_pay.setVisibility(View.GONE);
        }
    }

    private void updateStepIndicator(SmxcOrderDetailVO order) {
        // Selection builds up: each status from "10" to "40" selects one more step and dash, so
        // "20" selects step 2, dash 2, step 3 and dash 3. "90", "91" and "92" deselect all of
        // them. "00" and unknown codes change nothing, so any selection already set stays.
        // iv_dash_1 is never touched here.
        switch (order.getOrderStatus()) {
            case "00":
                break;
            case "10":
                setStepsSelected(true, iv_step_2, iv_dash_2);
                break;
            case "20":
                setStepsSelected(true, iv_step_2, iv_dash_2, iv_step_3, iv_dash_3);
                break;
            case "30":
                setStepsSelected(true, iv_step_2, iv_dash_2, iv_step_3, iv_dash_3, iv_step_4, iv_dash_4);
                break;
            case "40":
                setStepsSelected(true, iv_step_2, iv_dash_2, iv_step_3, iv_dash_3, iv_step_4, iv_dash_4, iv_step_5);
                break;
            case "90":
            case "91":
            case "92":
                setStepsSelected(false, iv_step_2, iv_step_3, iv_step_4, iv_step_5, iv_dash_2, iv_dash_3, iv_dash_4);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no views are passed.
     */
    private void setStepsSelected(boolean selected, View...views) {
        if(views != null && views.length > 0) {
            for(View view : views) {
                view.setSelected(selected);
            }
        }
    }

    /**
     * Adds one deduction row. The amount is shown with a leading minus, so 5.0 appears as "-"
     * followed by formatMoney(5.0).
     */
    private void addDeductionView(String type, double amount) {
        View layout = LayoutInflater.from(this).inflate(R.layout.item_smxc_deduction, ll_deduction_wrapper, false);
        TextView tv_discount_type = (TextView) layout.findViewById(R.id.tv_discount_type);
        TextView tv_discount_amount = (TextView) layout.findViewById(R.id.tv_discount_amount);
        tv_discount_type.setText(type);
        tv_discount_amount.setText("-" + MoneyUtils.formatMoney(amount));
        ll_deduction_wrapper.addView(layout);
    }

    /**
     * Builds the single product row. The count is shown as " X" plus the number, for example "
     * X2".
     */
    private void addProductView(String pic, String name, double price, int count) {
        View layout = LayoutInflater.from(this).inflate(R.layout.item_smxc_product, ll_product_wrapper, false);
        ImageView iv_product_image = (ImageView) layout.findViewById(R.id.iv_product_image);
        TextView tv_product_name = (TextView) layout.findViewById(R.id.tv_product_name);
        TextView tv_product_price = (TextView) layout.findViewById(R.id.tv_product_price);
        TextView tv_product_amount = (TextView) layout.findViewById(R.id.tv_product_amount);
        ImageLoader.getInstance().display(pic, iv_product_image);
        tv_product_name.setText(name);
        tv_product_price.setText(MoneyUtils.formatMoney(price));
        tv_product_amount.setText(" X" + count);
        ll_product_wrapper.addView(layout);
    }

    // This screen only shows the order; it neither confirms it nor asks for its status.
    @Override
    public void onOrderConfirmed() {
    }

    @Override
    public void showOrderStatus(boolean orderFinished) {
    }

    @OnClick(R.id.iv_contact_worker)
    public void contactWorker() {
        // orderDetail is set only by showOrderDetail, so the number comes from the last order
        // shown.
        Intent intent = new Intent(this, CallServiceActivity.class);
        intent.putExtra("service_number", orderDetail.getWorkerPhone());
        launchActivity(intent);
    }

    /**
     * 设置GridView布局
     */
    public void adjustGridViewHeight(GridView gridView) {
        // Returns early without an adapter, since the row count depends on it.
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Each row is taken to be as tall as one column is wide: the screen width less 24 dp
        // twice, split into three.
        int screenWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(24 * 2);
        int imageWidth = (screenWidth / 3);

        int totalHeight = 0;
        // Rows round up: 7 items in 3 columns give 7 / 3 = 2, plus 1 for the remainder, so 3 rows.
        // On a 1080 px screen where 48 dp is 144 px, each row is (1080 - 144) / 3 = 312 px.
        int rowCount = adapter.getCount() / gridView.getNumColumns();
        if (adapter.getCount() % gridView.getNumColumns() != 0) {
            rowCount = rowCount + 1;
        }
        for (int i = 0; i < rowCount; i++) {
            totalHeight += imageWidth;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing is added once per row, including after the last row, so 3 rows get three
        // spacings.
        totalHeight += gridView.getVerticalSpacing() * rowCount;
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }

}
