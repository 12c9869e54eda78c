/*
 * Checks that the app's date writers and readers agree with each other and with the format sent to
 * the server. utc builds fixed instants on one day in UTC. One test round-trips each instant
 * through a writer and its matching reader and expects the same Date back. The other switches the
 * default locale and checks the exact strings, then restores the locale.
 */
package com.galdalin.driver.data.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.pickup.PickupStatusDateFormatter;
import com.galdalin.driver.data.utils.reports.ReportDateFormatter;
import com.galdalin.driver.data.utils.tasks.TaskDateFormatter;
import com.galdalin.driver.data.utils.tasks.TaskExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.galdalin.host.AppRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(AppRunner.class)
@Config(application = Application.class)
public class DatePatternsTest {

    private static Date utc(int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the seconds and milliseconds taken from the current time, so a round trip
        // through patterns without those parts can still compare equal.
        calendar.clear();
        calendar.set(2020, Calendar.MARCH, 5, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void noonAndAfternoonTimesComeBackUnchanged() {
        // 12:30 and 15:00 are used so that a writer with a 12-hour hour field would give a
        // different instant on the way back.
        for (Date date : new Date[]{utc(12, 30), utc(15, 0)}) {
            // A deadline as TaskDataManager writes it, read by TaskExtension.
            assertEquals(date, TaskExtension.formatDeadline(DateUtils.formatToString(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
            assertEquals(date, TaskExtension.formatDeadline(DateUtils.formatToString(date)));
            // A proof timestamp as TaskDateFormatter writes it, read by OrderProofUtils.
            assertEquals(date, OrderProofUtils.getStringOrderDate(TaskDateFormatter.getFormattedOrderDate(date)));
        }
    }

    @Test
    public void timesSentToTheServerKeepTheirHourAndLatinDigits() {
        Locale device = Locale.getDefault();
        // Any formatter that follows the default locale would write non-Latin digits here, and the
        // expected strings require Latin digits.
        Locale.setDefault(new Locale("ar")); // a device language with its own digits
        try {
            assertEquals("2020-03-05T15:00:00.000Z", DateUtils.formatToString(utc(15, 0)));
            assertEquals("2020-03-05T15:00:00+0000", ReportDateFormatter.getFormattedReportDate(utc(15, 0)));
            assertEquals("2020-03-05T12:30:00+0000", ReportDateFormatter.getFormattedReportDate(utc(12, 30)));
            assertEquals("2020-03-05T15:00:00+0000", PickupStatusDateFormatter.getFormattedReportDate(utc(15, 0)));
        } finally {
            // Restoring the locale in finally keeps this JVM-wide default from leaking into later
            // tests, even when an assertion fails.
            Locale.setDefault(device);
        }
    }
}
