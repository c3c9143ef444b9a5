/*
 * Shows the evaluation of a finished order: the worker's photo and name, two ratings, the text, a
 * set of images, a share entry and an option to add the worker as a frequent one. onCreate
 * attaches EvaluatePresenter and shows the images from the intent at once. With an order id, it
 * asks the presenter to load the evaluation and fetches the share config. The presenter answers
 * through the View callbacks, and showEvaluate stores the workerId that addMeicheshi needs before
 * it starts the frequent-worker check. onDestroy detaches the presenter before the activity is
 * torn down.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.pub.ShareUtils;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.bean.EvaluateRespVO;
import com.ralsarex.smxc.ui.order.EvaluatePresenter;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 已评价
 */
public class EvaluateResultActivity extends HuijiaActivity
        implements EvaluatePresenter.View {
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.rb_evaluate_on_time)
    RatingBar mRbEvaluateOnTime;
    @Bind(R.id.rb_evaluate_quality)
    RatingBar mRbEvaluateQuality;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.ll_evaluate_image_wrapper)
    LinearLayout ll_evaluate_image_wrapper;
    @Bind(R.id.btn_share)
    TextView mBtnShare;
    @Bind(R.id.tv_add_meicheshi)
    TextView tv_add_meicheshi;
    @Bind(R.id.fl_share_wrapper)
    View fl_share_wrapper;

    /**
     * Created with the activity, attached in onCreate before any load, and detached in onDestroy.
     */
    private EvaluatePresenter presenter = new EvaluatePresenter();
    /**
     * Set only by a successful non-null "coupon_pkg" load. While it is null, a share tap fetches
     * the "wlwc_fx" config instead.
     */
    private UrlConfig shareConfig;

    /**
     * Stays empty until showEvaluate runs; until then, addMeicheshi only shows an error toast.
     */
    private String workerId;
    private boolean frequentAdded;
    private String intentSource;
    /**
     * Filled by the presenter through setLinkId. It is sent to the web page as link_id or appended
     * to the shared URL.
     */
    private String linkId;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result);
        presenter.attachView(this);

        intentSource = getIntent().getStringExtra("intent_source");
        orderId = getIntent().getStringExtra("order_id");

        // Images passed in the intent are shown before the network load; showEvaluate later
        // redraws the wrapper from the attachment URLs.
        ArrayList<String> images = getIntent().getStringArrayListExtra("image_list");
        showEvaluateImages(images);

        // Without an order id, neither the evaluation nor the share config is requested, so the
        // ratings, text and share entry keep their layout defaults.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("系统异常");
        } else {
            presenter.loadEvaluate(orderId);
            loadShareConfig();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.layout_share)
    public void onViewClicked() {
        MobclickAgent.onEvent(this, "share_comment_success");
        // With the "coupon_pkg" config loaded, a non-empty URL opens in SynCookieWebActivity along
        // with the link id, and an empty URL does nothing. Without it, the "wlwc_fx" config is
        // fetched on every tap and shared through ShareUtils.
        if (shareConfig != null) {
            String url = shareConfig.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, SynCookieWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("link_id", linkId);
                startActivity(intent);
            }
        } else {
            PageRouter.getInstance().loadUrlConfig(this, "wlwc_fx", new ApiCallback<UrlConfig>(getContext(), false) {
                @Override
                public void onSuccess(UrlConfig config) {
                    if (config != null) {
                        String url = config.getUrl();
                        // A set linkId is appended only to URLs that have a query and end in "=".
                        // For example, "...?id=" with linkId "42" becomes "...?id=42".
                        if (!TextUtils.isEmpty(url) && url.contains("?") && url.endsWith("=")
                                && linkId != null) {
                            url += linkId;
                        }
                        ShareUtils.with(EvaluateResultActivity.this).share(config.getTitle(),
                                config.getSubTitle(), url, config.getPic());
                    }
                }
            });
        }
    }

    @Override
    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Load errors leave the screen as it already is.
     */
    @Override
    public void onLoadError() {
    }

    @Override
    public void showEvaluate(EvaluateRespVO data) {
        workerId = data.getWorkerId();
        // The result of this check comes back through setFrequentAdded.
        presenter.checkFrequentAdded(workerId);

        showEvaluateImages(data.getAttachmentUrl());
        if (!TextUtils.isEmpty(data.getWorkerIcon())) {
            ImageLoader.getInstance().display(data.getWorkerIcon(), mIvPhoto);
        }
        mTvWorkerName.setText(data.getWorkerName());
        // A timely score of 0 with a positive overall score shows the overall score on both bars.
        // For example, timely 0 and score 4 gives 4 and 4. Timely 5 and quality 3 gives 5 and 3,
        // and all zeros falls to the else branch.
        if (data.getTimelyScore() == 0 && data.getScore() > 0) {
            mRbEvaluateOnTime.setRating(data.getScore());
            mRbEvaluateQuality.setRating(data.getScore());
        } else {
            mRbEvaluateOnTime.setRating(data.getTimelyScore());
            mRbEvaluateQuality.setRating(data.getQualityScore());
        }
        // The text used is the content if present, otherwise the label with "&&" turned into
        // spaces, so "Fast&&Clean" becomes "Fast Clean", otherwise a fixed no-review message.
        if (TextUtils.isEmpty(data.getContent())) {
            if (!TextUtils.isEmpty(data.getLabel())) {
                mTvContent.setText(data.getLabel().replace("&&", " "));
            } else {
                mTvContent.setText("该用户没有填写评价");
            }
        } else {
            mTvContent.setText(data.getContent());
        }
    }

    /**
     * Fills the wrapper's children in order; every child is cast to ImageView, so each must be
     * one. The first n children get a URL and a tap that opens ImageDisplayActivity, and the rest
     * turn INVISIBLE so they keep their space. For example, three children and two URLs shows
     * children 0 and 1 and hides child 2. URLs beyond the child count are ignored, and an empty
     * list changes nothing.
     */
    private void showEvaluateImages(final ArrayList<String> imageUrls) {
        if (!CollectionUtils.isEmpty(imageUrls)) {
            for (int i = 0; i < ll_evaluate_image_wrapper.getChildCount(); i++) {
                final ImageView iv = (ImageView) ll_evaluate_image_wrapper.getChildAt(i);
                if (i < imageUrls.size()) {
                    iv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().display(imageUrls.get(i), iv);
                    // The index is copied into a final local so each listener opens its own image.
                    final int index = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(EvaluateResultActivity.this, ImageDisplayActivity.class);
                            intent.putExtra("url", imageUrls.get(index));
                            launchActivity(intent);
                        }
                    });
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
            if(!CollectionUtils.isEmpty(imageUrls)){
                ll_evaluate_image_wrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_add_meicheshi)
    public void addMeicheshi() {
        // Needs the workerId stored by showEvaluate. Confirming asks the presenter to add the
        // worker and dismisses the dialog.
        if (!TextUtils.isEmpty(workerId)) {
            final SmxcAlertDialog dialog = new SmxcAlertDialog(this);
            dialog.setContentTextSize(14);
            dialog.showTitledMessage("添加为常用美车师？",
                    "添加该美车师为您的常用美车师后，可在“我的-设置”模块中进行统一管理，系统派单时会优先安排您的常用美车师为您服务。");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    presenter.addFrequent(workerId);
                    dialog.dismiss();
                }
            });
        } else {
            ToastUtils.show("系统异常");
        }
    }

    @Override
    public void showFrequentAdded() {
        // Greys out the button and turns off clicks, so addMeicheshi cannot be started again after
        // the worker is added.
        frequentAdded = true;
        tv_add_meicheshi.setText("已设为常用美车师");
        tv_add_meicheshi.setBackground(getResources().getDrawable(R.drawable.circle_h_gray));
        tv_add_meicheshi.setClickable(false);
    }

    @Override
    public void setFrequentAdded(boolean added) {
        // Only true changes the view; false only records the state.
        this.frequentAdded = added;
        if (frequentAdded) {
            showFrequentAdded();
        }
    }

    private void loadShareConfig() {
        // A non-null config is kept for onViewClicked and its title is put on the share button. A
        // null config, or a failure, hides the share area, and a failure also shows the error
        // message.
        PageRouter.getInstance().loadUrlConfig(this, "coupon_pkg", new ApiCallback<UrlConfig>(getContext(), false) {
            @Override
            public void onSuccess(UrlConfig config) {
                if (config != null) {
                    shareConfig = config;
                    mBtnShare.setText(config.getTitle());
                } else {
                    fl_share_wrapper.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.show(msg);
                fl_share_wrapper.setVisibility(View.GONE);
            }
        });
    }
}
