/*
 * Overlay screen that shows an address and closes on tap. The String constructor stores the
 * address in the arguments Bundle under "AlreadyPickedUp.Address", and onViewBound reads it back
 * into the label. The navigator is filled by component injection in onSetupComponent, and
 * dismissOverlay asks it to remove the overlay.
 */
package com.galdalin.driver2.features.alreadypickedup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;

public class AlreadyPickedUpController extends AbsDriverController {
  @BindView(R.id.already_pickedup_address_label) TextView addressLabel;

  MainNavigator navigator;

  public AlreadyPickedUpController(String address) {
    this(new BundleBuilder()
      .putString("AlreadyPickedUp.Address", address)
      .build());
  }

  public AlreadyPickedUpController(Bundle args) {
    super(args);
  }

  @Override
  protected void onSetupComponent() {
    component().inject(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.controller_already_pickedup;
  }

  @Override
  protected void onViewBound(View view) {
    // This key must match the one the String constructor writes; with a mismatch the lookup yields
    // null and the label shows no address.
    String address = getArgs().getString("AlreadyPickedUp.Address");
    addressLabel.setText(address);
  }

  @OnClick
  void dismissOverlay() {
    navigator.removeOverlay();
  }
}
