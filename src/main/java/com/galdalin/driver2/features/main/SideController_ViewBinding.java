/*
 * Connects SideController to its inflated layout. The constructor looks up each required view by
 * id, stores five of them in the controller's fields and the menuButtons list, and attaches click
 * listeners that call the controller's handlers. The clickable views are kept in fields so unbind
 * can remove their listeners and clear the controller's references; unbind works only once per
 * binding.
 */
package com.galdalin.driver2.features.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.DriverSwitch;

public class SideController_ViewBinding<T extends SideController> implements Unbinder {
  protected T target;

  private View referralButtonView;

  private View logoutButtonView;

  private View orderHistoryButtonView;

  private View orderListButtonView;

  private View changePassButtonView;

  private View codButtonView;

  public SideController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so layout and fields must match.
    target.driverSwitch = Utils.findRequiredViewAsType(source, R.id.side_switch, "field 'driverSwitch'", DriverSwitch.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.side_txt_version, "field 'txtVersion'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.side_img_profile, "field 'imgProfile'", ImageView.class);
    target.lblNameDriver = Utils.findRequiredViewAsType(source, R.id.side_text_profile_name, "field 'lblNameDriver'", TextView.class);
    // The referral button is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.side_btn_referral_code, "field 'btnReferral' and method 'onReferralButtonClick'");
    target.btnReferral = Utils.castView(view, R.id.side_btn_referral_code, "field 'btnReferral'", Button.class);
    referralButtonView = view;
    // Debouncing listeners drop further clicks until the current one has been handled and the next
    // frame is posted, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_btn_logout, "method 'onLogoutClick'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_btn_order_history, "method 'onSideMenuClick'");
    orderHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four buttons share onSideMenuClick and pass the clicked view, which is how the
        // controller tells them apart by id.
        target.onSideMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_btn_order_list, "method 'onSideMenuClick'");
    orderListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSideMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_btn_change_pass, "method 'onSideMenuClick'");
    changePassButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSideMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_btn_cod, "method 'onSideMenuClick'");
    codButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSideMenuClick(p0);
      }
    });
    // The list holds only order history, order list and change password, in that order;
    // side_btn_cod gets a listener but is not listed.
    target.menuButtons = Utils.listOf(
        Utils.findRequiredView(source, R.id.side_btn_order_history, "field 'menuButtons'"),
        Utils.findRequiredView(source, R.id.side_btn_order_list, "field 'menuButtons'"),
        Utils.findRequiredView(source, R.id.side_btn_change_pass, "field 'menuButtons'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.driverSwitch = null;
    target.txtVersion = null;
    target.imgProfile = null;
    target.lblNameDriver = null;
    target.btnReferral = null;
    target.menuButtons = null;

    // Listeners are cleared so the views stop holding the anonymous classes, which reference the
    // controller.
    referralButtonView.setOnClickListener(null);
    referralButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    orderHistoryButtonView.setOnClickListener(null);
    orderHistoryButtonView = null;
    orderListButtonView.setOnClickListener(null);
    orderListButtonView = null;
    changePassButtonView.setOnClickListener(null);
    changePassButtonView = null;
    codButtonView.setOnClickListener(null);
    codButtonView = null;

    this.target = null;
  }
}
