/*
 * Persists the whole SignInData under one key and derives every other value from it.
 * getUserProfile and getLoginSessionKey unwrap one field each and return null when nothing is
 * stored. isLoggedIn is true only when a stored SignInData has a non-null user.
 */
package com.galdalin.driver.data.storages.preferences;

import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.auth.User;

/**
 * Holds the application user identity.
 */
public class UserStore {

    private static final String PREF_USER_PROFILE_STORE_KEY = "Preferences.UserProfile";

    private final Preferences preferences;

    public UserStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isLoggedIn() {
        // A stored SignInData whose user is null counts as logged out, even if it holds a session
        // key.
        return getUserProfile() != null;
    }

    public void setUserProfile(SignInData signInData) {
        preferences.put(PREF_USER_PROFILE_STORE_KEY, signInData);
    }

    public User getUserProfile() {
        SignInData response = getSignInData();
        return response != null ? response.getUser() : null;
    }

    public SignInData getSignInData() {
        return preferences.get(PREF_USER_PROFILE_STORE_KEY, null);
    }

    public String getLoginSessionKey() {
        SignInData response = getSignInData();
        // Null when no SignInData is stored; otherwise whatever key the saved data carries.
        return response != null ? response.getLoginSessionKey() : null;
    }

    public void clear() {
        preferences.delete(PREF_USER_PROFILE_STORE_KEY);
    }
}
