/*
 * Checks two sign-in rules: PhoneFormatter adding the country code, and CheckUpdateUseCase
 * deciding whether a remote version counts as an update. check puts a show_update value into the
 * Firebase Remote Config defaults, or none for null. It then runs the use case against version
 * 2080699 and waits for its single result. tearDown clears the defaults again.
 */
package com.galdalin.driver2.features.auth.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.PhoneFormatter;
import com.galdalin.host.AppRunner;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.HashMap;

@RunWith(AppRunner.class)
public class SignInRulesTest {

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaults(new HashMap<String, Object>());
    }

    @Test
    public void phoneNumbersGetTheCountryCode() {
        // A leading 0 is replaced by +62, and a number without it gets +62 added in front. The
        // short number is handled the same way.
        assertEquals("+6281200000001", PhoneFormatter.formatPhoneNumberWithCountryCode("081200000001"));
        assertEquals("+6281200000001", PhoneFormatter.formatPhoneNumberWithCountryCode("81200000001"));
        assertEquals("+62800100", PhoneFormatter.formatPhoneNumberWithCountryCode("0800100"));
    }

    @Test
    public void onlyAHigherRemoteVersionIsAnUpdate() {
        // Having no show_update entry is not an update. An equal version (2080699, the one passed
        // to execute) or a lower one (2070000) is not an update either, even when marked
        // mandatory.
        assertFalse(check(null).isUpdate());
        assertFalse(check("{\"version\":2080699,\"is_mandatory\":true,\"store_url\":\"s\"}").isUpdate());
        assertFalse(check("{\"version\":2070000,\"is_mandatory\":true,\"store_url\":\"s\"}").isUpdate());
        // 2080700 is one above 2080699, so it is the smallest version treated as an update.
        CheckUpdateUseCase.UpdateInfo newer = check("{\"version\":2080700,\"is_mandatory\":true,\"store_url\":\"market://x\"}");
        assertTrue(newer.isUpdate());
        assertTrue(newer.isMandatory());
        assertEquals("market://x", newer.getStoreUrl());
    }

    private static CheckUpdateUseCase.UpdateInfo check(String showUpdate) {
        FirebaseRemoteConfig.getInstance().setDefaults(showUpdate == null ? new HashMap<String, Object>()
                : Collections.<String, Object>singletonMap("show_update", showUpdate));
        // toBlocking().value() waits for the use case's single result.
        return new CheckUpdateUseCase(DriverApp.component().firebaseConfigManager()).execute(2080699)
                .toBlocking().value();
    }
}
