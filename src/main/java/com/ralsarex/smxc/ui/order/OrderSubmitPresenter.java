/*
 * Backs the order submit screen. Each public method sends one request and, when a non-null reply
 * comes while a view is attached, passes it to one OrderSubmitView callback. The methods share no
 * state and can be called in any order as the screen fills in coupons, time, car, address,
 * deduction and the order. The only logic of its own is showEarliestTime, which turns the server's
 * first appointment window into a request time and a display label.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WcwAppointmentTime;
import com.ralsarex.smxc.util.AppointTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class OrderSubmitPresenter extends BasePresenter<OrderSubmitPresenter.OrderSubmitView> {

  public void loadCardCoupons(String productId, String categoryId, String cityCode) {
    smxcApi.getCicCardCouponForPay(productId, categoryId, cityCode)
        .enqueue(new ApiCallback<PayCicCardCouponVO>(getContext(), false) {
          @Override public void onSuccess(PayCicCardCouponVO o) {
            if (o != null && view != null) {
              view.onCardCouponLoaded(o);
            }
          }
        });
  }

  /**
   * Picks the earliest open slot by the same rules as OrderAppointTimeActivity: today when
   * same-day booking is on and a slot at or after now plus the delay (moved to the next half hour)
   * is left, else the first slot of tomorrow. Without times from the server nothing is shown.
   */
  public void loadAppointTime(String categoryId, String productId) {
    smxcApi.getAppointmentTimesByCatalog(categoryId, productId)
        .enqueue(new ApiCallback<ArrayList<WcwAppointmentTime>>(getContext(), false) {
          @Override public void onSuccess(ArrayList<WcwAppointmentTime> o) {
            if (!CollectionUtils.isEmpty(o) && view != null) {
              // Only the first window in the reply is used.
              showEarliestTime(o.get(0));
            }
          }
        });
  }

  private void showEarliestTime(WcwAppointmentTime time) {
    // The times are "HH:mm" strings. The start minute is not read, so the window is taken to begin
    // on the hour.
    int startHour = AppointTimeHelper.parseHour(time.getStartTime());
    int endHour = AppointTimeHelper.parseHour(time.getEndTime());
    int endMinute = AppointTimeHelper.parseMinute(time.getEndTime());

    // next is now plus the delay, rounded up to the half hour. At 10:10 with a 60-minute delay it
    // is 11:10, which gives 11:30. At 10:40 it is 11:40, which gives 12:00. A minute of exactly 30
    // stays at :30.
    Calendar next = Calendar.getInstance();
    next.add(Calendar.MINUTE, time.getDelayAmountMinute());
    int nextMinute = 30;
    if (next.get(Calendar.MINUTE) > 30) {
      next.add(Calendar.HOUR_OF_DAY, 1);
      nextMinute = 0;
    }
    int nextHour = next.get(Calendar.HOUR_OF_DAY);

    Calendar day = Calendar.getInstance();
    int hour = -1;
    int minute = 0;
    // A nonzero value turns on same-day booking.
    if (time.getIsAppointmentToday() != 0) {
      // The candidates are startHour:00, startHour:30 and so on up to endHour:00, and the first
      // one not before next wins. With 8 to 18 and next at 11:30 the pick is 11:30; with next at
      // 18:30 no candidate is left.
      for (int h = startHour; h <= endHour && hour < 0; ++h) {
        for (int m = 0; m <= 30 && (m == 0 || h < endHour); m += 30) {
          boolean afterEnd = h == endHour && m > endMinute;
          boolean tooEarly = h < nextHour || (h == nextHour && m < nextMinute);
          if (!afterEnd && !tooEarly) {
            hour = h;
            minute = m;
            // break leaves the minute loop, and the hour loop then stops through its hour < 0
            // test.
            break;
          }
        }
      }
    }
    // When there is no slot today, or same-day booking is off, the slot is tomorrow at the
    // window's start hour on the hour.
    if (hour < 0) {
      day.add(Calendar.DATE, 1);
      hour = startHour;
      minute = 0;
    }

    // This is today's calendar set to the slot time plus the service minutes, and only its clock
    // time is used. A 17:30 slot with 90 minutes ends at 19:00.
    Calendar end = Calendar.getInstance();
    end.set(Calendar.HOUR_OF_DAY, hour);
    end.set(Calendar.MINUTE, minute);
    end.add(Calendar.MINUTE, time.getServiceMin());
    // The date comes from day, which is tomorrow when the slot moved. Calendar's zero-based month
    // is passed to DateUtils as it is.
    int year = day.get(Calendar.YEAR);
    int month = day.get(Calendar.MONTH);
    int date = day.get(Calendar.DATE);
    // The label reads like "11:30-13:00" for a 90-minute service.
    String slot = String.format("%02d:%02d-%02d:%02d", hour, minute,
        end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
    view.showAppointTime(DateUtils.formatRequestTime(year, month, date, hour, minute),
        DateUtils.formatDisplayDate(year, month, date) + " " + slot);
  }

  /**
   * Shows the user's default car, or null when the user has none.
   */
  public void loadData() {
    smxcApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(getContext(), false) {
      @Override public void onSuccess(ArrayList<UserAutoVO> o) {
        if (view != null) {
          // The first car in the list is taken as the default.
          view.showCar(CollectionUtils.isEmpty(o) ? null : o.get(0));
        }
      }
    });
  }

  /**
   * Saves the address and hands it on with the id from the reply's "addressId".
   */
  public void saveAddress(final AddressVO address) {
    smxcApi.addUserAddress(address).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        if (o != null && view != null) {
          // The caller's object is changed in place, so the view gets back the same instance now
          // carrying its id.
          address.setAddressId(JsonUtils.getString(o, "addressId"));
          view.onAddressReady(address);
        }
      }
    });
  }

  public void calculateDeduction(String productId, String categoryId, String couponId, String cardId,
                                 int count, String cityCode) {
    // Each change of coupon, card or count needs a new call, and the result goes straight to the
    // view without being kept here.
    smxcApi.useDeduction(productId, categoryId, couponId, cardId, count, cityCode)
        .enqueue(new ApiCallback<DeductionResultVO>(getContext(), false) {
          @Override public void onSuccess(DeductionResultVO o) {
            if (o != null && view != null) {
              view.onDeductionResult(o);
            }
          }
        });
  }

  public void createOrder(CreateOrderRequestVO request) {
    smxcApi.createOrder(request).enqueue(new ApiCallback<SmxcCreateOrderResponseVO>(getContext()) {
      @Override public void onSuccess(SmxcCreateOrderResponseVO o) {
        if (o != null && view != null) {
          view.onOrderCreated(o);
        }
      }
    });
  }

  /**
   * Settles an order whose total is 0. The screen does not wait for the reply.
   */
  public void payFreeOrder(String orderId) {
    // The reply is discarded, and only ApiCallback's own handling applies.
    smxcApi.payForZero(orderId).enqueue(new ApiCallback<JsonObject>(getContext(), false) {
      @Override public void onSuccess(JsonObject o) {
      }
    });
  }

  public interface OrderSubmitView extends BaseView {

    void showAppointTime(String appointTime, String displayTime);

    void onCardCouponLoaded(PayCicCardCouponVO couponInfo);

    void showCar(UserAutoVO autoVO);

    void onAddressReady(AddressVO address);

    void onOrderCreated(SmxcCreateOrderResponseVO responseVO);

    void setProduct(ProductVO product);

    void onDeductionResult(DeductionResultVO deductionResultVO);
  }
}
