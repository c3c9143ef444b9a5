/*
 * Keeps a paged order list for one screen. loadPage fetches one page for an order state, adds its
 * rows to the presenter's own list, and records which page arrived and how many pages exist.
 * loadNextPage uses that record to ask for the following page. deleteOrder removes one entry from
 * the same list after the server confirms the delete.
 */
package com.ralsarex.smxc.ui.order;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> {

  /**
   * Both start at 0, so before any page arrives loadNextPage tests 0 < -1, which fails, and it
   * only hides loading.
   */
  private int currentPage;
  private int totalPages;
  private final int pageSize = 20;
  /**
   * The same list instance goes to showOrderList every time, so the view holds the presenter's
   * live list, not a copy.
   */
  private ArrayList<SmxcOrderListVO> orders = new ArrayList<>();

  /**
   * 加载第一页
   */
  public void loadFirstPage(final int orderState) {
    loadPage(0, orderState);
  }

  /**
   * 加载下一页
   */
  public void loadNextPage(final int orderState) {
    // currentPage is zero-based. For example, with totalPages 3 the pages are 0, 1 and 2, so at
    // currentPage 2 nothing more loads and only hideLoading is called. currentPage moves only
    // when the page arrives, so a page that failed is asked for again.
    if (currentPage < totalPages - 1) {
      loadPage(currentPage + 1, orderState);
    } else {
      view.hideLoading();
    }
  }

  /**
   * 加载某页数据
   */
  public void loadPage(final int pageNo, int orderState) {
    smxcApi.getCategoryOrders("", orderState + "", pageNo, pageSize)
        .enqueue(new ApiCallback<SmxcOrderListVoPage>(getContext(), false) {

          @Override public void onSuccess(SmxcOrderListVoPage smxcOrderListVoPage) {
            if (smxcOrderListVoPage != null && smxcOrderListVoPage.getContent() != null) {
              // Page 0 replaces the list and any other page appends to it, so loading one page
              // twice repeats its rows.
              if (pageNo == 0) {
                orders.clear();
              }
              orders.addAll(smxcOrderListVoPage.getContent());
              currentPage = pageNo;
              totalPages = smxcOrderListVoPage.getTotalPages();
              if (view != null) {
                view.showOrderList(orders);
              }
            }
          }

          @Override public void onError(String code, String message) {
            super.onError(code, message);
            if (view != null) {
              view.showLoadError();
              view.hideLoading();
            }
          }
        });
  }

  /**
   * 删除订单
   */
  public void deleteOrder(final String orderId) {
    smxcApi.deleteOrder(orderId)
        .enqueue(new ApiCallback<Empty>(getContext()) {
          @Override public void onSuccess(Empty empty) {
            // ArrayList.remove matches by SmxcOrderListVO.equals, using a probe that carries only
            // the order id. If nothing compares equal, the list stays as it is and is still shown
            // again.
            SmxcOrderListVO order = new SmxcOrderListVO();
            order.setOrderId(orderId);
            orders.remove(order);
            if (view != null) {
              view.showOrderList(orders);
            }
          }
        });
  }

  public interface OrderListView extends BaseView {

    void showOrderList(ArrayList<SmxcOrderListVO> orders);

    void hideLoading();

    void showLoadError();
  }
}
