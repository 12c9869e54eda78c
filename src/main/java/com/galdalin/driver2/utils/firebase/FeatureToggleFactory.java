/*
 * Holds local default values for feature flags: form_recepient_chooser is seeded as false, and any
 * flag not in the map reads as disabled.
 */
package com.galdalin.driver2.utils.firebase;

import java.util.HashMap;
import java.util.Map;

public class FeatureToggleFactory {
    private final Map<String, Boolean> data = new HashMap<>();

    public FeatureToggleFactory(){
        data.put("form_recepient_chooser", false);
    }
    public boolean isEnabled(String flag){
        Boolean result = data.get(flag);
        return result == null ?false: result;
    }
}
