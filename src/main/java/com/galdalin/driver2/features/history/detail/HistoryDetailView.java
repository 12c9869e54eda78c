/*
 * Detail screen contract: error and loading callbacks from the shared MVP views, plus one callback
 * that receives the loaded order.
 */
package com.galdalin.driver2.features.history.detail;

import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface HistoryDetailView extends MvpErrorView, MvpLoadingView{
    void showHistoryDetail(HistoryOrder response);
}
