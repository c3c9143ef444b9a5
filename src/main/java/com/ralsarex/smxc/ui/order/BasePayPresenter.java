/*
 * The generic bound ties each pay presenter to a view extending BasePayView, so presenter code can
 * call updateVipOrder on its view without a cast.
 */
package com.ralsarex.smxc.ui.order;

import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;

/**
 * Base of the pay presenters: its views can show the member order that comes with an order.
 */
public abstract class BasePayPresenter<V extends BasePayPresenter.BasePayView> extends BasePresenter<V> {

  public interface BasePayView extends BaseView {

    void updateVipOrder(WcwMemberOrderVO memberOrder);
  }
}
