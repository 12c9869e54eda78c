/*
 * Exposes the analytics tracker and Fabric helper to any component that extends this interface.
 */
package com.galdalin.driver2.di.components.parts;

import com.galdalin.driver2.utils.analytics.FabricHelper;
import com.galdalin.driver2.utils.analytics.TrackerManager;

public interface AnalyticComponent {
    TrackerManager tracker();
    FabricHelper fabric();
}
