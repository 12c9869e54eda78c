/*
 * Declares the transfer screen's view, whose loaded content is a list of transfer steps.
 */
package com.galdalin.driver2.features.codtransfer.view;

import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver2.mvp.MvpLceView;

import java.util.List;

public interface CODTransferView extends MvpLceView<List<CODTransferStep>> {
}
