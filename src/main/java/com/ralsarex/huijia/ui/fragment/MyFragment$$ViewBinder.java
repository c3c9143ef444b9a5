/*
 * Connects MyFragment's fields and click handlers to the views of an inflated layout. bind walks a
 * fixed list of view ids in order. Each id is looked up as required, cast to the target field's
 * type where there is a field, and given a listener that forwards the click to a method on target
 * where a handler exists. Several ids share one handler; for example account_layout and tv_account
 * both reach gotoAccountView, so the target method either branches on the id or ignores it. unbind
 * undoes only the field assignments.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyFragment$$ViewBinder<T extends com.ralsarex.huijia.ui.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block reassigns it before the cast and the
    // listener use it, so inside a block the lookup must stay first.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, with
    // this description in the message, so the layout must contain every id listed here. castView
    // likewise fails with a message if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.my_user_photo, "field 'civ_my_user_photo' and method 'onViewClick'");
    target.civ_my_user_photo = finder.castView(view, R.id.my_user_photo, "field 'civ_my_user_photo'");
    // ButterKnife's debouncing listener drops further clicks until a re-enable it posts to the
    // view has run, so a quick double tap starts onViewClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClick chooses its action by the view's id.
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_username, "field 'tv_my_username'");
    target.tv_my_username = finder.castView(view, R.id.my_username, "field 'tv_my_username'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onViewClick'");
    // Assigned without castView because the field is declared as a plain View, so any view type
    // satisfies it.
    target.tv_add_car = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'gotoAccountView'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAccountView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vouchers, "field 'tv_vouchers' and method 'gotoVoucherView'");
    target.tv_vouchers = finder.castView(view, R.id.tv_vouchers, "field 'tv_vouchers'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoVoucherView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smxc_cards, "field 'tv_smxc_cards' and method 'gotoSmxcCardView'");
    target.tv_smxc_cards = finder.castView(view, R.id.tv_smxc_cards, "field 'tv_smxc_cards'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSmxcCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'tv_bankcard' and method 'gotoBankCardView'");
    target.tv_bankcard = finder.castView(view, R.id.tv_bankcard, "field 'tv_bankcard'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBankCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_brand, "field 'iv_car_brand'");
    target.iv_car_brand = finder.castView(view, R.id.iv_car_brand, "field 'iv_car_brand'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tv_car_num'");
    target.tv_car_num = finder.castView(view, R.id.tv_car_num, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info'");
    target.tv_car_info = finder.castView(view, R.id.tv_car_info, "field 'tv_car_info'");
    // tv_cars reaches onViewClick, whose switch has no case for this id, so a tap here only runs
    // that method's login check.
    view = finder.findRequiredView(source, R.id.tv_cars, "field 'tv_cars' and method 'onViewClick'");
    target.tv_cars = finder.castView(view, R.id.tv_cars, "field 'tv_cars'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_list, "field 'tv_car_list' and method 'onViewClick'");
    target.tv_car_list = finder.castView(view, R.id.tv_car_list, "field 'tv_car_list'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dynamic_menu_wrapper, "field 'll_dynamic_menu_wrapper'");
    target.ll_dynamic_menu_wrapper = finder.castView(view, R.id.ll_dynamic_menu_wrapper, "field 'll_dynamic_menu_wrapper'");
    // The ids from here on have no field in MyFragment, only a handler, so unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.ib_setting, "method 'toSetting'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_message, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_default_car_info, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_info, "method 'gotoLogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLogin();
      }
    });
    // account_layout and tv_account both open the account screen; the voucher, bank card and wash
    // card layouts below pair with their text views the same way.
    view = finder.findRequiredView(source, R.id.account_layout, "method 'gotoAccountView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAccountView();
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_layout, "method 'gotoVoucherView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoVoucherView();
      }
    });
    view = finder.findRequiredView(source, R.id.bankcard_layout, "method 'gotoBankCardView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBankCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.smxc_cards_layout, "method 'gotoSmxcCardView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSmxcCardView();
      }
    });
  }

  /**
   * Nulls the thirteen view fields so the fragment stops holding them after its view is gone.
   * Listeners set in bind stay on the views and still capture target, and handler-only ids are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.civ_my_user_photo = null;
    target.tv_my_username = null;
    target.tv_add_car = null;
    target.tv_account = null;
    target.tv_vouchers = null;
    target.tv_smxc_cards = null;
    target.tv_bankcard = null;
    target.iv_car_brand = null;
    target.tv_car_num = null;
    target.tv_car_info = null;
    target.tv_cars = null;
    target.tv_car_list = null;
    target.ll_dynamic_menu_wrapper = null;
  }
}
