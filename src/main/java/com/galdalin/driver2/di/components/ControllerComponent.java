/*
 * Declares the controller-level dependency graph, obtained from
 * ActivityComponent.controllerComponent() rather than built on its own. A caller sets a
 * ControllerModule on the builder, calls build, and then passes each listed controller to the
 * matching inject method to fill its fields. Because it is made from an activity graph, the
 * controllers injected here can receive both activity-level objects and whatever ControllerModule
 * adds.
 */
package com.galdalin.driver2.di.components;

import com.galdalin.driver2.di.modules.ControllerModule;
import com.galdalin.driver2.features.alreadypickedup.AlreadyPickedUpController;
import com.galdalin.driver2.features.config.ConfigController;
import com.galdalin.driver2.features.history.HistoryListController;
import com.galdalin.driver2.features.history.HistoryPagerController;
import com.galdalin.driver2.features.history.detail.HistoryDetailController;
import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.oderdetail.TaskDetailController;
import com.galdalin.driver2.features.order.tasklist.TaskListController;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;
import com.galdalin.driver2.features.orderstart.TaskStartController;
import com.galdalin.driver2.features.overtime.PickupOvertimeController;
import com.galdalin.driver2.features.repickup.RePickupTimeController;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupController;
import com.galdalin.driver2.features.scanner.scanawb.ScanAwbController;

/**
 * Only the controllers listed here are injected by this graph; other controllers use
 * ActivityComponent's inject methods instead.
 */
public interface ControllerComponent {

    void inject(AlreadyPickedUpController alreadyPickedUpController);
    void inject(ConfigController configController);
    void inject(HistoryListController historyListController);
    void inject(HistoryPagerController historyPagerController);
    void inject(HistoryDetailController historyDetailController);
    void inject(MainController mainController);
    void inject(TaskDetailController taskDetailController);
    void inject(TaskListController taskListController);
    void inject(TaskListPagerController taskListPagerController);
    void inject(TaskStartController taskStartController);
    void inject(PickupOvertimeController pickupOvertimeController);
    void inject(RePickupTimeController rePickupTimeController);
    void inject(ScanPickupController scanPickupController);
    void inject(ScanAwbController scanAwbController);

    /**
     * Obtained from ActivityComponent.controllerComponent(); controllerModule must be set before
     * build.
     */
    interface Builder {
        /**
         * Returns the builder itself so calls can be chained, for example
         * controllerModule(module).build().
         */
        Builder controllerModule(ControllerModule module);
        /**
         * Creates the graph; a new ControllerModule per build gives each controller its own set of
         * controller-level objects.
         */
        ControllerComponent build();
    }

}
