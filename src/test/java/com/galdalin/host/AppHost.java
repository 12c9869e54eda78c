package com.galdalin.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start on this machine, where Robolectric is the phone: starts the backend
 * replacement, then the app from its manifest (DriverApp, then the launcher activity), prints what
 * the screen shows and saves it as target/screen.png. Argument "config" starts the other launcher
 * entry, ConfigActivity, instead of LoginActivity.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void main(String[] args) {
        System.setProperty(AppHostRun.ENTRY, args.length > 0 ? args[0] : "login");
        Result result = new JUnitCore().run(AppHostRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
