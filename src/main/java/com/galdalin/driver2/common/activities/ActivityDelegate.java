/*
 * Lifecycle calls that an activity forwards to pluggable helpers: start, stop and activity
 * results.
 */
package com.galdalin.driver2.common.activities;

import android.content.Intent;

public interface ActivityDelegate {
    void onStart();

    void onStop();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
