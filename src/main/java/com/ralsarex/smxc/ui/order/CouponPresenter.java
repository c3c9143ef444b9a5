/*
 * Keeps the paging state, the status, the search code and the joined list in fields shared by
 * refresh, loadMore and search. All three end in loadPage, whose reply updates currentPage and
 * totalPages. search reuses the status from the last refresh or loadMore call.
 */
package com.ralsarex.smxc.ui.order;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.RedPacketVOPage;

import java.util.ArrayList;

/**
 * The coupons of one status in the app's city, page by page. Pages are joined into one list, and
 * the view always receives the whole list.
 */
public class CouponPresenter extends BasePresenter<CouponPresenter.CouponView> {

  private final int pageSize = 20;
  private int currentPage;
  /**
   * This stays 0 until a reply with content arrives, so loadMore does nothing before then: 0 < 0 -
   * 1 is false.
   */
  private int totalPages;
  private int couponStatus;
  /**
   * The catalog code searched for, or null for all coupons of the status.
   */
  private String catelogCode;
  private ArrayList<RedPacketVO> coupons = new ArrayList<>();

  /**
   * 加载第一页
   */
  public void refresh(int couponStatus) {
    this.couponStatus = couponStatus;
    // Clearing the code makes a refresh drop any search in effect.
    catelogCode = null;
    loadPage(0);
  }

  /**
   * 加载下一页; pages are counted from 0, so nothing loads once the last page is shown.
   */
  public void loadMore(int couponStatus) {
    this.couponStatus = couponStatus;
    // For example, with totalPages 3 and currentPage 1 this loads page 2. At page 2 the test 2 < 2
    // fails and nothing is sent.
    if (currentPage < totalPages - 1) {
      loadPage(currentPage + 1);
    }
  }

  /**
   * The coupons of the current status whose catalog code is the keyword.
   */
  public void search(String keyword) {
    catelogCode = keyword;
    loadPage(0);
  }

  private void loadPage(final int page) {
    // The city is read when each request is made, so a city change takes effect with the next
    // page.
    String cityCode = HuijiaApplication.getInstance().getCurrentCity().getCityCode();
    smxcApi.getRedPacketList(couponStatus, catelogCode, cityCode, page, pageSize)
        .enqueue(new ApiCallback<RedPacketVOPage>(getContext(), false) {
          @Override public void onSuccess(RedPacketVOPage data) {
            // Page 0 replaces the list and any later page appends to it.
            if (page == 0) {
              coupons.clear();
            }
            if (data != null && data.getContent() != null) {
              coupons.addAll(data.getContent());
              // A reply without content keeps the previous totalPages.
              totalPages = data.getTotalPages();
            }
            // currentPage advances even when the reply had no content.
            currentPage = page;
            if (view != null) {
              view.showCoupons(coupons);
            }
          }

          // super runs first (the message), then the view stops its loading state.
          @Override public void onError(String code, String message) {
            super.onError(code, message);
            if (view != null) {
              view.hideLoading();
            }
          }
        });
  }

  public interface CouponView extends BaseView {

    void showCoupons(ArrayList<RedPacketVO> result);

    void hideLoading();
  }
}
