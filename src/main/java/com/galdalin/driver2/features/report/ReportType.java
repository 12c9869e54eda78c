/*
 * Kinds of report. ReportProps parcels their ordinal, so the order of these constants matters.
 */
package com.galdalin.driver2.features.report;

public enum ReportType {
    DONE,
    IN_TRANSIT,
    SPECIAL,
    PICKUP,
}
