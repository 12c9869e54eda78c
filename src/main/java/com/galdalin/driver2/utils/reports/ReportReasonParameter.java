/*
 * Immutable holder for the report type and the COD and banking flags.
 * ReportReasonFactory.getReportReasons reads these to choose and adjust its reason list.
 */
package com.galdalin.driver2.utils.reports;

import com.galdalin.driver2.features.report.ReportType;

public class ReportReasonParameter {

    private final ReportType reportType;
    /**
     * When false, the factory drops the reason with id 6.
     */
    private final boolean isCod;
    private final boolean isBanking;

    public ReportReasonParameter(ReportType reportType, boolean isCod, boolean isBanking) {
        this.reportType = reportType;
        this.isCod = isCod;
        this.isBanking = isBanking;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public boolean isCod() {
        return isCod;
    }

    public boolean isBanking() {
        return isBanking;
    }
}
