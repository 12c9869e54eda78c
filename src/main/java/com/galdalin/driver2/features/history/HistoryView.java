/*
 * Contract for the history list screen: the loaded data is an order list paired with a Boolean,
 * plus an empty-state switch.
 */
package com.galdalin.driver2.features.history;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver2.mvp.MvpLceView;

import java.util.List;

public interface HistoryView extends MvpLceView<Pair<List<HistoryOrder>, Boolean>> {

    void showEmptyView(boolean isShow);
}
