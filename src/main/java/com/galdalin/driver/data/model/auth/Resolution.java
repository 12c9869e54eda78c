/*
 * Gives each screen density class the fixed number that is sent as ResolutionID.
 */
package com.galdalin.driver.data.model.auth;

/**
 * Screen density class sent at sign-in as ResolutionID.
 */
public enum Resolution {
    /**
     * The ids are set explicitly rather than taken from ordinal(), so reordering the constants
     * keeps the numbers.
     */
    LOW(1), MEDIUM(2), HIGH(3);

    private final int id;

    Resolution(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
