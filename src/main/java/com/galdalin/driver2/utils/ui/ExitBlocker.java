/*
 * Allows an exit only after two requests within one second; the first request records its time and
 * the second is judged against it.
 */
package com.galdalin.driver2.utils.ui;

public class ExitBlocker {
    private long lastBack;

    /**
     * @return true if allow to exit, otherwise false
     */
    public boolean requestExit() {
        if (lastBack == 0) {
            lastBack = System.currentTimeMillis();
            return false;
        } else {
            try {
                // finally resets the time after the comparison. Example: requests at 0 and 800 ms
                // exit, but at 0 and 1500 ms the second returns false and a third request only
                // starts over.
                return System.currentTimeMillis() - lastBack < 1000;
            } finally {
                lastBack = 0;
            }
        }
    }
}
