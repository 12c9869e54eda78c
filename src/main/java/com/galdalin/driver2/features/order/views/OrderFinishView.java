/*
 * Screen contract extending MvpLceView with TaskCountReason content, plus last-mile and
 * offline-notice display calls.
 */
package com.galdalin.driver2.features.order.views;

import com.galdalin.driver.data.model.orders.TaskCountReason;
import com.galdalin.driver2.mvp.MvpLceView;

public interface OrderFinishView extends MvpLceView<TaskCountReason> {

    void showLastMile(boolean lastMile);

    void showOfflineNotice();

}
