/*
 * Marker view contract for the task pager, adding no methods beyond MvpView.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver2.mvp.MvpView;

public interface TaskListPagerView extends MvpView {

}
