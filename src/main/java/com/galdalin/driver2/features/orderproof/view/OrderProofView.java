/*
 * View contract that shows a Task as content and, separately, a pickup deadline given as a Date.
 */
package com.galdalin.driver2.features.orderproof.view;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpShowContentView;

import java.util.Date;

public interface OrderProofView extends MvpShowContentView<Task> {
    void showPickupDeadline(Date pickUpDeadline);
}
