/*
 * Runs the driver's main screen: a drawer with a side menu, a title bar, four swappable content
 * containers (orders, map, history, change password) and a second container for the cash-drop
 * page, each driven by its own Conductor child router. onViewBound wires the title-bar buttons and
 * RxBus subscriptions. Side-menu events and the map toggle then go through setRootController,
 * which sets the matching router's root, shows only that container and refits the title bar in
 * invalidateViews. Three tracked actions build a JoinPoint and hand TrackerAspect a closure that
 * calls back into a static body method. onViewBound uses rxBus, navigator and showChangelog, so
 * injection must happen before it.
 */
package com.galdalin.driver2.features.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.uikit.SearchTitleBar;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventSideMenuSelected;
import com.galdalin.driver2.features.changepass.ChangePasswordController;
import com.galdalin.driver2.features.cod.DropCashController;
import com.galdalin.driver2.features.history.HistoryPagerController;
import com.galdalin.driver2.features.history.events.EventSearchHistory;
import com.galdalin.driver2.features.history.events.EventSearchHistoryMode;
import com.galdalin.driver2.features.main.usecases.ShowChangelogUseCase;
import com.galdalin.driver2.features.order.OrderMapController;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;
import com.galdalin.driver2.features.orderproof.events.EventPickupTimeOut;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPageActivity;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ActivityHelper;
import com.galdalin.driver2.utils.conductor.Routes;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.views.TitleBar;
import com.orhanobut.tracklytics.FixedAttribute;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import dagger.Lazy;

import java.util.List;

import javax.inject.Provider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

@FixedAttribute(key = "screen_name", value = "Header Menu")
public class MainController extends AbsDriverController {

  /**
   * Request code for the scanner activity; onActivityResult only acts on results that carry it.
   */
  private static final int REQUEST_SCAN_CODE = 4004;

  // Join points of the @TrackEvent methods, handed to TrackerAspect together with their bodies.
  private static JoinPoint.StaticPart scanClickPart = null;
  private static JoinPoint.StaticPart orderListPart = null;
  private static JoinPoint.StaticPart mapPart = null;

  @BindView(R.id.main_order_container) ViewGroup container;
  @BindView(R.id.main_map_container) ViewGroup mapContainer;
  @BindView(R.id.main_history_container) ViewGroup historyContainer;
  @BindView(R.id.main_change_password) ViewGroup changePassContainer;
  @BindView(R.id.second_child_container) ViewGroup secondChildContainer; // COD
  /**
   * Holds the same four content views that are bound one by one above, but not
   * secondChildContainer, so hideContainer can show one of them and hide the other three.
   */
  @BindViews({R.id.main_order_container, R.id.main_map_container, R.id.main_history_container,
    R.id.main_change_password}) List<View> containers;

  @BindView(R.id.toolbar) TitleBar titleBar;
  @BindView(R.id.main_search_title_bar) SearchTitleBar searchTitleBar;
  @BindView(R.id.main_drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.main_side_container) ViewGroup sideContainer;

  /**
   * Each Lazy builds its child controller on the first get() and returns that same instance
   * afterwards, so picking a menu entry again reuses the existing controller.
   */
  Lazy<TaskListPagerController> pagerControllerLazy;
  Lazy<OrderMapController> mapControllerLazy;
  Lazy<HistoryPagerController> historyPagerControllerLazy;
  Lazy<ChangePasswordController> changePasswordControllerLazy;
  /**
   * A plain Provider rather than a Lazy, so each time the COD page opens it may receive a new
   * DropCashController.
   */
  Provider<DropCashController> dropCashCODPageControllerLazy;
  MainNavigator navigator;
  ShowChangelogUseCase showChangelog;
  RxBus rxBus;

  static {
    initJoinPoints();
  }

  /**
   * Builds the static join-point descriptors for the three tracked methods. It runs once from the
   * static initializer, so the parts exist before any instance builds a JoinPoint from them.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("MainController.java", MainController.class);
    scanClickPart = factory.makeSJP("method-execution",
      factory.makeMethodSig("2", "onScanClick", "com.galdalin.driver2.features.main.MainController", "", "", "",
        "void"), 172);
    orderListPart = factory.makeSJP("method-execution",
      factory.makeMethodSig("2", "showOrderListController", "com.galdalin.driver2.features.main.MainController",
        "", "", "", "void"), 200);
    mapPart = factory.makeSJP("method-execution",
      factory.makeMethodSig("2", "showMapController", "com.galdalin.driver2.features.main.MainController", "",
        "", "", "void"), 205);
  }

  @Override protected void onInit() {
    // Keeps the view while the controller is detached, so bound views and child routers survive
    // being covered by another screen.
    setRetainViewMode(RetainViewMode.RETAIN_DETACH);
  }

  @Override protected void onSetupComponent() {
    component().inject(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.controller_main;
  }

  @Override protected void onViewBound(View view) {
    // The primary action opens the drawer from the start edge; the tertiary action starts the
    // tracked scan.
    titleBar.setActionClickListener(v -> drawerLayout.openDrawer(Gravity.START));
    titleBar.setTertiaryActionImage(R.drawable.ic_scan_awb);
    titleBar.setTertiaryActionClickListener(v -> onScanClick());

    searchTitleBar.setActionImage(R.drawable.ic_arrow_back);
    // Each query typed into the search bar is posted as an EventSearchHistory. The back action
    // posts an empty search and hides the keyboard.
    searchTitleBar.setOnQueryListener(txt -> rxBus.post(new EventSearchHistory(txt)));
    searchTitleBar.setOnActionClickListener(() -> {
      rxBus.post(EventSearchHistory.empty());
      ActivityHelper.dismissKeyboard(getActivity());
    });

    // Ignores start events and reacts only when a history search ends (isStart false), hiding the
    // search bar and keyboard on the main thread. bindToLifecycle ends the subscription with the
    // controller's lifecycle.
    rxBus.filteredObservable(EventSearchHistoryMode.class)
      .compose(bindToLifecycle())
      .observeOn(AndroidSchedulers.mainThread())
      .filter(mode -> !mode.isStart())
      .forEach(ends -> {
        Animates.visibility(searchTitleBar, false);
        ActivityHelper.dismissKeyboard(getActivity());
      }, ErrorHandler::handleError);

    // The side menu is set up before the content, and only when its router is still empty.
    setSideRootController();

    Router child = getChildRouter(container);
    // Sets the order list as the default content only when the order router has no root yet, so an
    // existing stack is kept.
    if (!child.hasRootController()) {
      setRootController(pagerControllerLazy.get());
    }

    // A pickup timeout event opens the over-time screen for the task carried by the event.
    rxBus.filteredObservable(EventPickupTimeOut.class)
      .compose(bindToLifecycle())
      .subscribe(e -> navigator.showPickupOverTime(e.getTask()), ErrorHandler::handleError);

    rxBus.filteredObservable(EventSideMenuSelected.class)
      .compose(bindToLifecycle())
      .forEach(menu -> {
        // Menu indices: 0 is the order list, 1 history, 2 change password and 3 toggles the COD
        // page. Any other index changes nothing, but the drawer still closes below.
        switch (menu.getMenu()) {
          case 0:
            setRootController(pagerControllerLazy.get());
            break;
          case 1:
            setRootController(historyPagerControllerLazy.get());
            break;
          case 2:
            setRootController(changePasswordControllerLazy.get());
            break;
          case 3:
            onCodClick();
            break;
          default:
            break;
        }

        // drawerLayout becomes null once the view binding is unbound; the check skips closing the
        // drawers in that case.
        if (drawerLayout != null) {
          drawerLayout.closeDrawers();
        }
      });

    if (showChangelog.shouldShowChangelog(2080699)) {
      navigator.showChangeLog();
    }
  }

  /**
   * Tracked as click_scan: builds a JoinPoint for this call and passes TrackerAspect a closure
   * whose run calls performScanClick. Any throwable from the aspect is rethrown unchanged.
   */
  @TrackEvent("click_scan")
  private void onScanClick() {
    try {
      JoinPoint point = Factory.makeJP(scanClickPart, this, this);
      TrackerAspect aspect = TrackerAspect.aspectOf();
      Object[] state = {this, point};
      aspect.weaveJoinPointTrackEvent(new MainController$ScanClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Does the actual scan action: opens the scanner activity for a result under REQUEST_SCAN_CODE,
   * which onActivityResult handles.
   */
  static final void performScanClick(MainController controller, JoinPoint point) {
    controller.startActivityForResult(ScannerPageActivity.getStartIntent(DriverApp.appContext()),
      REQUEST_SCAN_CODE);
  }

  /**
   * Toggles the COD page. Because showCodController sets popsLastView, popping removes even the
   * root and leaves the router empty, so the next call opens the page again.
   */
  private void onCodClick() {
    Router child = getChildRouter(secondChildContainer);
    if (child.hasRootController()) {
      child.popCurrentController();
    } else {
      showCodController(child);
    }
  }

  /**
   * Closes an open COD page first, then switches between the map and the order list.
   */
  private void onMapClick() {
    Router child = getChildRouter(secondChildContainer);
    if (child.hasRootController()) {
      child.popCurrentController();
    }

    // The choice rests on whether the map is visible. With the map shown, showMap is false and the
    // order list becomes root; from the list, the map becomes root.
    boolean showMap = !isShowingMap();
    if (showMap) {
      showMapController();
    } else {
      showOrderListController();
    }
  }

  /**
   * Tracked as click_task_list: the closure passed to TrackerAspect calls showOrderListBody, which
   * sets the order pager as root.
   */
  @TrackEvent("click_task_list")
  private void showOrderListController() {
    try {
      JoinPoint point = Factory.makeJP(orderListPart, this, this);
      TrackerAspect aspect = TrackerAspect.aspectOf();
      Object[] state = {this, point};
      aspect.weaveJoinPointTrackEvent(new MainController$OrderListClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void showOrderListBody(MainController controller, JoinPoint point) {
    controller.setRootController(controller.pagerControllerLazy.get());
  }

  /**
   * Tracked as click_map_view: the closure passed to TrackerAspect calls showMapBody, which sets
   * the map controller as root.
   */
  @TrackEvent("click_map_view")
  private void showMapController() {
    try {
      JoinPoint point = Factory.makeJP(mapPart, this, this);
      TrackerAspect aspect = TrackerAspect.aspectOf();
      Object[] state = {this, point};
      aspect.weaveJoinPointTrackEvent(new MainController$MapClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void showMapBody(MainController controller, JoinPoint point) {
    controller.setRootController(controller.mapControllerLazy.get());
  }

  private void showCodController(Router child) {
    // setPopsLastView(true) lets popCurrentController remove this root page, and onCodClick relies
    // on that to close it. The page enters with a vertical change handler.
    child.setPopsLastView(true)
      .setRoot(Routes.simpleTransaction(dropCashCODPageControllerLazy.get(),
        new VerticalChangeHandler()));
  }

  private void setSideRootController() {
    // Adds the SideController only once; a router that already holds a root is left alone.
    Router child = getChildRouter(sideContainer);
    if (!child.hasRootController()) {
      child.setRoot(RouterTransaction.with(new SideController()));
    }
  }

  private void setRootController(Controller controller) {
    // Each call wraps the controller in a new transaction and replaces the root of the router that
    // matches its type.
    RouterTransaction transaction = RouterTransaction.with(controller);
    ViewGroup container = null;
    if (controller instanceof TaskListPagerController) {
      getOrderRouter().setRoot(transaction);
      container = this.container;
    }

    if (controller instanceof OrderMapController) {
      getMapRouter().setRoot(transaction);
      container = this.mapContainer;
    }

    if (controller instanceof HistoryPagerController) {
      getHistoryRouter().setRoot(transaction);
      container = this.historyContainer;
    }

    if (controller instanceof ChangePasswordController) {
      getChangePassRouter().setRoot(transaction);
      container = this.changePassContainer;
    }

    // A controller matching none of the four types throws here, before any container's visibility
    // changes.
    if (container == null) {
      throw new IllegalStateException("Controller not belongs in MainController");
    }

    // Example: an OrderMapController sets the map router's root, then the map container is shown,
    // the other three are hidden, and the title bar switches to the order layout with the list
    // icon.
    hideContainer(container);
    invalidateViews(container);
  }

  private void hideContainer(ViewGroup viewGroup) {
    // Shows the given container and hides every other entry in containers. Views are compared by
    // reference.
    Animates.visibility(viewGroup, true);
    for (View view : containers) {
      if (view != viewGroup) {
        Animates.visibility(view, false);
      }
    }
  }

  private void invalidateViews(ViewGroup container) {
    // The map container also counts as an order container; isMap only decides which icon showOrder
    // uses. A container that matches nothing leaves the title bar unchanged.
    boolean isMap = container == mapContainer;
    boolean isHistory = container == historyContainer;
    boolean isChangePass = container == changePassContainer;
    boolean isOrder = container == this.container || container == mapContainer;

    // History is checked first, so it takes its own title-bar layout.
    if (isHistory) {
      showHistory();
    } else if (isOrder) {
      showOrder(isMap);
    } else if (isChangePass) {
      showChangePassword();
    }
  }

  private void showChangePassword() {
    titleBar.setTitle(R.string.menu_order_change_password);
    titleBar.showSecondaryAction(false);
    titleBar.showTertiaryAction(false);
  }

  /**
   * The secondary action shows the icon of the view it switches to: the list icon while the map is
   * visible and the map icon on the list. Tapping it runs onMapClick.
   */
  private void showOrder(boolean mapVisible) {
    titleBar.setTitle(R.string.menu_order_list);
    titleBar.showSecondaryAction(true);
    titleBar.showTertiaryAction(true);
    titleBar.setSecondaryActionImage(mapVisible ? R.drawable.ic_menu_order_list : R.drawable.ic_menu_map);
    titleBar.setSecondaryActionClickListener(v -> onMapClick());
  }

  private void showHistory() {
    titleBar.setTitle(R.string.menu_order_history);
    // Here the secondary action means search: it shows the search bar and posts a start event. The
    // onViewBound subscription hides the bar again once a non-start event arrives.
    titleBar.setSecondaryActionClickListener(v -> {
      Animates.visibility(searchTitleBar, true);
      rxBus.post(EventSearchHistoryMode.start());
    });
    titleBar.setSecondaryActionImage(R.drawable.ic_search);
    titleBar.showSecondaryAction(true);
    titleBar.showTertiaryAction(false);
  }

  private boolean isShowingMap() {
    // isShown is also false when any ancestor is hidden, so onMapClick treats a hidden screen as
    // showing the list.
    return mapContainer.isShown();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only on a successful scan that returned data. The scanned Task is read from the
    // ScannerPage.Task extra and opened on the router of the same cached order pager.
    if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
      Router orderRouter = pagerControllerLazy.get().getRouter();
      navigator.pushToOrderDetail(orderRouter, (Task) data.getParcelableExtra("ScannerPage.Task"));
    }
  }

  private Router getMapRouter() {
    return getChildRouter(mapContainer);
  }

  private Router getHistoryRouter() {
    return getChildRouter(historyContainer);
  }

  private Router getOrderRouter() {
    return getChildRouter(container);
  }

  private Router getChangePassRouter() {
    return getChildRouter(changePassContainer);
  }

  // Rethrows any throwable from the aspect unchanged, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable pass through a method with no throws
    // clause. The RuntimeException return type only exists so callers can write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
