/*
 * Screen contract extending MvpLceView with String as its content type.
 */
package com.galdalin.driver2.features.order.views;

import com.galdalin.driver2.mvp.MvpLceView;

public interface OrderCompleteView extends MvpLceView<String> {
}
