/*
 * Hosts the environment settings screen, returning a new ConfigController whenever the activity
 * asks for one.
 */
package com.galdalin.driver2.features.config;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver2.common.ControllerActivity;

public class ConfigActivity extends ControllerActivity {
    @Override
    protected Controller getController() {
        return new ConfigController();
    }
}
