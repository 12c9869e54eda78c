/*
 * Labels crash reports with the signed-in user's email as the identifier, their first name, their
 * phone number and a fixed hash string.
 */
package com.galdalin.driver2.utils.analytics;

import com.crashlytics.android.Crashlytics;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.auth.User;

public class ErrorReporter {


    public void setIdentifier(SignInData sessionData) {
        // sessionData and its user must be non-null; FabricHelper filters out null sign-in data
        // before calling this.
        User user = sessionData.getUser();

        Crashlytics.setUserIdentifier(user.getEmail());
        Crashlytics.setUserName(user.getFirstName());
        Crashlytics.setString("PhoneNumber", user.getPhoneNumber());
        Crashlytics.setString("GitHash", "371fa33");
    }
}
