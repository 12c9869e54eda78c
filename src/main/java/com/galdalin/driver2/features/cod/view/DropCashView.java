/*
 * Extends the MvpLceView contract for DropCashResponse.Data with two calls: the count of done
 * works and the COD total as a display string.
 */
package com.galdalin.driver2.features.cod.view;

import com.galdalin.driver.data.model.cod.DropCashResponse;
import com.galdalin.driver2.mvp.MvpLceView;

public interface DropCashView extends MvpLceView<DropCashResponse.Data> {
    void showAllDoneWorks(int allDoneWorks);

    void showTotalAmountCOD(String price);
}
