/*
 * Three deadline states, ordered from not yet close, through almost due, to already past.
 */
package com.galdalin.driver.data.utils.tasks;

public enum DeadlineMode {
    FAR,
    NEAR,
    OVER
}
