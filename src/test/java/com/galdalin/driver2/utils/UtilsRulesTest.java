/*
 * Checks that VAFormaterUtils.splitEqually cuts a digit string into space-separated groups of the
 * given size, leaving a shorter last group.
 */
package com.galdalin.driver2.utils;

import static org.junit.Assert.assertEquals;

import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class UtilsRulesTest {

    @Test
    public void virtualAccountNumbersAreReadInGroupsOfFour() {
        assertEquals("8808 1234 5678 9012", VAFormaterUtils.splitEqually("8808123456789012", 4));
        assertEquals("1234 5678 90", VAFormaterUtils.splitEqually("1234567890", 4));
    }
}
