/*
 * Callback for a tapped report button, given that row's adapter position.
 */
package com.galdalin.driver2.features.packages.adapters;

public interface PackageListListener {

    void onReport(int position);

}
