/*
 * Handles red packets and hot evaluations on an order page. loadRedPackets lists packet templates
 * for a page code, city and user, receiveRedPacket claims one by template id, and loadHotEvaluates
 * fetches a product's evaluations. Each callback reaches the view only while a view is attached.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.RedPacketTplVO;

import java.util.ArrayList;

public class RedPacketPresenter extends BasePresenter<RedPacketPresenter.RedPacketView> {

  public void loadRedPackets(String pageCode) {
    Location location = HuijiaApplication.getInstance().getLocation();
    User user = HuijiaApplication.getInstance().getCurrentUser();
    // When getCurrentUser returns null, an empty user id is sent, so the call still runs without a
    // user. The location must not be null.
    smxcApi.getOrderRedPackets(pageCode, location.getCityCode(), user == null ? "" : user.getUserId())
        .enqueue(new ApiCallback<ArrayList<RedPacketTplVO>>(getContext(), false) {
          @Override public void onSuccess(ArrayList<RedPacketTplVO> o) {
            // The template list is passed on without a null check, so showRedPacketTemplates may
            // get null.
            if (view != null) {
              view.showRedPacketTemplates(o);
            }
          }
        });
  }

  public void receiveRedPacket(String redPacketId) {
    smxcApi.getPacketsByTemplate(redPacketId).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        // The reply body is not read; any non-null reply counts as received.
        if (o != null && view != null) {
          view.onRedPacketReceived();
        }
      }
    });
  }

  public void loadHotEvaluates(String productId) {
    smxcApi.getFirstHotEvaluate(productId).enqueue(new ApiCallback<ArrayList<HotEvaluate>>(getContext(), false) {
      @Override public void onSuccess(ArrayList<HotEvaluate> o) {
        if (view != null && o != null) {
          view.showHotEvaluates(o);
        }
      }
    });
  }

  public interface RedPacketView extends BaseView {

    void showRedPacketTemplates(ArrayList<RedPacketTplVO> templates);

    void showHotEvaluates(ArrayList<HotEvaluate> hotEvaluates);

    void onRedPacketReceived();
  }
}
