/*
 * Screen contract extending MvpLceView with a single Task as its content.
 */
package com.galdalin.driver2.features.order.views;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpLceView;

public interface OrderMapDetailView extends MvpLceView<Task> {
}
