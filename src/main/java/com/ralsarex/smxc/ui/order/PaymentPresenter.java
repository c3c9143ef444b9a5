/*
 * Gathers what a payment screen needs and starts the payment itself. Each load method enqueues one
 * request and hands the reply to the view. payByThirdParty asks the server for a payment object
 * and, depending on the code passed in, hands it to the Alipay SDK or the WeChat SDK. The outcome
 * of a payment does not go to the view: it is posted as a PaySuccessEvent or PayFailureEvent on
 * AppEventBus and logged through MobclickAgent, so any screen listening on the bus learns of it.
 */
package com.ralsarex.smxc.ui.order;

import android.app.Activity;

import com.alipay.sdk.pay.AliPay;
import com.alipay.sdk.pay.AlipayMobileResVO;
import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.huijia.constants.CouponCodes;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.AppEventBus;
import com.ralsarex.huijia.track.TrackParams;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;

public class PaymentPresenter extends BasePresenter<PaymentPresenter.PaymentView>
    implements CouponCodes {

  public void loadDeductionTypes(String orderId) {
    // There is no null check on the list, so showDeductionTypes may receive null.
    smxcApi.getDeductionTypes(orderId).enqueue(new ApiCallback<ArrayList<DeductionTypeVO>>(getContext()) {
      @Override public void onSuccess(ArrayList<DeductionTypeVO> o) {
        if (view != null) {
          view.showDeductionTypes(o);
        }
      }
    });
  }

  public void loadRedPacketPay(String orderId) {
    smxcApi.getRedPacketForPay(orderId).enqueue(new ApiCallback<RedPacketPayVO>(getContext()) {
      @Override public void onSuccess(RedPacketPayVO o) {
        if (o != null && view != null) {
          view.showRedPacketPay(o);
        }
      }
    });
  }

  public void loadWashCalcCardPay(String orderId) {
    smxcApi.getWashCalcCardPayList(orderId).enqueue(new ApiCallback<WashCalcCardPayVO>(getContext()) {
      @Override public void onSuccess(WashCalcCardPayVO o) {
        if (o != null && view != null) {
          view.showWashCalcCardPay(o);
        }
      }
    });
  }

  public void loadPayCodes(String orderId) {
    // The view gets showPayCodes on every path: the list, possibly null, on success, and null both
    // on an error reply and on a transport failure, so it must handle null.
    smxcApi.getPayWays(orderId, 10).enqueue(new ApiCallback<ArrayList<PayCodeVO>>(getContext(), false) {
      @Override public void onSuccess(ArrayList<PayCodeVO> o) {
        if (view != null) {
          view.showPayCodes(o);
        }
      }

      @Override public void onError(String code, String message) {
        super.onError(code, message);
        if (view != null) {
          view.showPayCodes(null);
        }
      }

      // onFailure is overridden without calling super, so on a transport failure only the null
      // list reaches the view.
      @Override public void onFailure(Call<ArrayList<PayCodeVO>> call, Throwable t) {
        if (view != null) {
          view.showPayCodes(null);
        }
      }
    });
  }

  public void payZeroOrder(String orderNo) {
    // This call goes through ApiClient's service rather than smxcApi. On success the event is
    // posted and logged whether or not a view is attached, since neither step checks view.
    ApiClient.getInstance().getService().payForZero(orderNo).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject jsonObject) {
        AppEventBus.getDefault().post(new PaySuccessEvent());
        MobclickAgent.onEvent(PaymentPresenter.this.getContext(), "order_pay_success",
            TrackParams.create().with("pay_way", "0元支付"));
      }

      @Override public void onError(String code, String message) {
        super.onError(code, message);
        MobclickAgent.onEvent(PaymentPresenter.this.getContext(), "order_pay_fail", TrackParams.create().with("pay_way", "0元支付")
            .with("pay_fail_reason", message));
      }
    });
  }

  public void loadPayAmount(String orderId, String redPacketCode, String activityCode) {
    smxcApi.getPayAmount(orderId, redPacketCode, activityCode)
        .enqueue(new ApiCallback<JsonObject>(getContext()) {
          @Override public void onSuccess(JsonObject o) {
            if (o != null && view != null) {
              view.showPayAmount(JsonUtils.getInt(o, "payAmount"));
            }
          }
        });
  }

  /**
   * code must be non-null, because a switch on a null String throws NullPointerException. A null
   * payment object shows an error. "8003" reads the Alipay object and "1202" the WeChat object,
   * and each shows an error if that object is absent. Any other code does nothing. Nothing at all
   * runs when no view is attached.
   */
  public void payByThirdParty(String code, ThirdPartyPayVO vo) {
    smxcApi.pay(vo).enqueue(new ApiCallback<PaymentVO>(getContext()) {
      @Override public void onSuccess(PaymentVO paymentVO) {
        if (view != null) {
          if (paymentVO == null) {
            view.showError("支付出现问题，请稍候再试");
          } else {
            switch (code) {
              case "8003":
                AlipayMobileResVO alipayMobileResVO = paymentVO.getAlipayMobileResVO();
                if (alipayMobileResVO == null) {
                  view.showError("支付异常，请稍候再试");
                } else {
                  startAlipay(alipayMobileResVO);
                }
                break;
              case "1202":
                WeiXinAppResponseVO weiXinAppResponseVO = paymentVO.getWeiXinAppResponseVO();
                if (weiXinAppResponseVO == null) {
                  view.showError("支付异常，请稍候再试");
                } else {
                  startWeixinPay(weiXinAppResponseVO);
                }
                break;
              default:
                break;
            }
          }
        }
      }
    });
  }

  private void startAlipay(AlipayMobileResVO alipayMobileResVO) {
    // getContext() is cast to Activity, so this presenter must be bound to an Activity; any other
    // Context throws ClassCastException here.
    AliPay aliPay = AliPay.create((Activity) getContext());
    // The listener is set before pay() is called. A success posts PaySuccessEvent and a failure
    // posts PayFailureEvent with the reason, and both are also logged.
    AliPay payment = aliPay.setAlipayMobileResVO(alipayMobileResVO)
        .setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
          @Override public void onPaySuccess() {
            AppEventBus.getDefault().post(new PaySuccessEvent());
            MobclickAgent.onEvent(PaymentPresenter.this.getContext(), "order_pay_success",
                TrackParams.create().with("pay_way", "支付宝"));
          }

          // A waiting result posts no event and logs nothing, so listeners on AppEventBus hear
          // nothing for it.
          @Override public void onPayWaiting() {
          }

          @Override public void onPayFailed(String reason) {
            AppEventBus.getDefault().post(new PayFailureEvent(0, reason));
            MobclickAgent.onEvent(PaymentPresenter.this.getContext(), "order_pay_fail",
                TrackParams.create().with("pay_way", "支付宝").with("pay_fail_reason", reason));
          }
        });
    payment.pay();
  }

  private void startWeixinPay(WeiXinAppResponseVO weiXinAppResponseVO) {
    PayReq request = new PayReq();
    // The API object is created without an app id. registerApp then uses the app id from the
    // server reply just before sendReq, so the request goes out under that id.
    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);

    // All seven request fields, the sign among them, are copied as they are from the server reply;
    // this code computes none of them.
    request.appId = weiXinAppResponseVO.getAppId();
    request.partnerId = weiXinAppResponseVO.getPartnerId();
    request.nonceStr = weiXinAppResponseVO.getNoncestr();
    request.prepayId = weiXinAppResponseVO.getPrepayId();
    request.packageValue = weiXinAppResponseVO.getWxPackage();
    request.sign = weiXinAppResponseVO.getSign();
    request.timeStamp = weiXinAppResponseVO.getTimestamp();

    api.registerApp(weiXinAppResponseVO.getAppId());
    api.sendReq(request);
  }

  public void loadOrderDetail(String orderNo) {
    smxcApi.getOrderDetail(orderNo).enqueue(new ApiCallback<SmxcOrderDetailVO>(getContext()) {
      @Override public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
        if (view != null) {
          view.showOrderDetail(smxcOrderDetailVO);
        }
      }
    });
  }

  public void loadUser() {
    // Unlike the other loads here, this one passes true to the ApiCallback constructor, and
    // showUser may receive null.
    smxcApi.getUserInfo().enqueue(new ApiCallback<UserVO>(getContext(), true) {
      @Override public void onSuccess(UserVO userVO) {
        if (view != null) {
          view.showUser(userVO);
        }
      }
    });
  }

  public interface PaymentView extends BaseView {

    void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);

    void showUser(UserVO userVO);

    void showRedPacketPay(RedPacketPayVO redPacketPay);

    void showWashCalcCardPay(WashCalcCardPayVO washCalcCardPay);

    void showError(String error);

    void showPayCodes(ArrayList<PayCodeVO> payCodes);

    void showDeductionTypes(ArrayList<DeductionTypeVO> deductionTypes);

    void showPayAmount(int payAmount);
  }
}
