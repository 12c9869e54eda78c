/*
 * Binds MainController's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id with the findRequiredView helpers, which fail when a view is
 * missing or has the wrong type. It fills containers with the same four content views that are
 * also bound one by one. unbind nulls every field and then the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.galdalin.driver2.features.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver.uikit.SearchTitleBar;
import com.galdalin.driver2.views.TitleBar;

public class MainController_ViewBinding<T extends MainController> implements Unbinder {
  protected T target;

  public MainController_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.main_search_title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.sideContainer = Utils.findRequiredViewAsType(source, R.id.main_side_container, "field 'sideContainer'", ViewGroup.class);
    target.secondChildContainer = Utils.findRequiredViewAsType(source, R.id.second_child_container, "field 'secondChildContainer'", ViewGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.main_order_container, "field 'container'", ViewGroup.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.main_map_container, "field 'mapContainer'", ViewGroup.class);
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.main_history_container, "field 'historyContainer'", ViewGroup.class);
    target.changePassContainer = Utils.findRequiredViewAsType(source, R.id.main_change_password, "field 'changePassContainer'", ViewGroup.class);
    // The list holds the very instances assigned to container, mapContainer, historyContainer and
    // changePassContainer, which lets hideContainer compare them by reference.
    target.containers = Utils.listOf(
        Utils.findRequiredView(source, R.id.main_order_container, "field 'containers'"), 
        Utils.findRequiredView(source, R.id.main_map_container, "field 'containers'"), 
        Utils.findRequiredView(source, R.id.main_history_container, "field 'containers'"), 
        Utils.findRequiredView(source, R.id.main_change_password, "field 'containers'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.searchTitleBar = null;
    target.drawerLayout = null;
    target.sideContainer = null;
    target.secondChildContainer = null;
    target.container = null;
    target.mapContainer = null;
    target.historyContainer = null;
    target.changePassContainer = null;
    target.containers = null;

    // Clearing the target last turns any further unbind into the IllegalStateException above.
    this.target = null;
  }
}
