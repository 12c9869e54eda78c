/*
 * Checks the Tasks helpers on tasks parsed from JSON: trip type taken from the first order, UTC
 * deadline parsing, the COD total and the distance text.
 */
package com.galdalin.driver2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.location.Location;

import com.galdalin.driver.R;
import com.galdalin.driver.data.GsonInstance;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(AppRunner.class)
public class TasksTest {

    /**
     * Builds a drop-off task with TaskID 1; orders is the inner text of the OrdersInSameLocation
     * array, so "" gives an empty list, and address is raw JSON that is left out entirely when
     * null.
     */
    private static Task task(String orders, String address) {
        return GsonInstance.getInstance().getGson().fromJson("{\"TaskID\":1,\"TaskType\":\"dropoff\""
                + (address == null ? "" : ",\"Address\":" + address) + ",\"OrdersInSameLocation\":[" + orders + "]}", Task.class);
    }

    @Test
    public void tripTypeIsTheFirstOrdersAndLastLegAlsoMeansInterhub() {
        // The first order's TripType "2" makes the task INTERHUB even though the second is "1";
        // isTripType also accepts LASTLEG for interhub but not FIRSTLEG, and a "3" task is not
        // INTERHUB.
        Task interhub = task("{\"TripType\":\"2\"},{\"TripType\":\"1\"}", null);
        assertEquals(TripType.INTERHUB, Tasks.getTripType(interhub));
        assertTrue(Tasks.isTripType(interhub, TripType.LASTLEG));
        assertFalse(Tasks.isTripType(interhub, TripType.FIRSTLEG));
        assertFalse(Tasks.isTripType(task("{\"TripType\":\"3\"}", null), TripType.INTERHUB));
        try {
            Tasks.getTripType(task("", null));
            fail("a task without orders has no trip type");
        } catch (IllegalStateException expected) {
            // the rule: orders must not be empty
        }
    }

    @Test
    public void deadlinesAreReadAsUtcOnTheTwentyFourHourClock() {
        // Each result is printed back in UTC as day and hour:minute, so 00:30 and 23:59 prove the
        // 24-hour reading and that no local offset shifts the day.
        assertEquals("15 12:30", utc(Tasks.formatDeadline("2030-01-15T12:30:00.000Z")));
        assertEquals("15 00:30", utc(Tasks.formatDeadline("2030-01-15T00:30:00.000Z")));
        assertEquals("15 15:45", utc(Tasks.formatDeadline("2030-01-15T15:45:00.000Z")));
        assertEquals("15 23:59", utc(Tasks.formatDeadline("2030-01-15T23:59:00.000Z")));
        // An empty deadline string gives a date within five seconds of now.
        assertTrue(Math.abs(Tasks.formatDeadline("").getTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void codTotalAddsTheCodOrdersOnly() {
        // Only the COD orders count, 350000 + 95000 = 445000, with the 99000 non-COD order
        // skipped; a task without COD orders and a null task both give the formatted zero.
        Task mixed = task("{\"IsCOD\":true,\"TotalValue\":350000},{\"IsCOD\":false,\"TotalValue\":99000},"
                + "{\"IsCOD\":true,\"TotalValue\":95000}", null);
        assertEquals(Utils.convertNumberToCurrency(445000), Tasks.getTotalCodValue(mixed).toBlocking().first());
        assertEquals(Utils.convertNumberToCurrency(0),
                Tasks.getTotalCodValue(task("{\"IsCOD\":false,\"TotalValue\":99000}", null)).toBlocking().first());
        assertEquals(Utils.convertNumberToCurrency(0), Tasks.getTotalCodValue((Task) null).toBlocking().first());
    }

    @Test
    public void distanceIsRoundedUpToTwoDecimalsOrSaysTheLocationIsMissing() {
        // The reference point the task addresses are measured from.
        Location here = new Location("gps");
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        // 1.3602 km away: rounded up, never down
        assertEquals("1.37 km", Tasks.getDistance(task("{}", "{\"Latitude\":-6.2123,\"Longitude\":106.8}"), here)
                .toBlocking().first());
        // An address at 0,0 counts as a missing location and gives the not-available text, while a
        // task with no address gives an empty stream.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.order_location_not_available),
                Tasks.getDistance(task("{}", "{\"Latitude\":0,\"Longitude\":0}"), here).toBlocking().first());
        assertTrue(Tasks.getDistance(task("{}", null), here).isEmpty().toBlocking().first());
    }

    private static String utc(Date date) {
        // Formats in UTC with a US locale, so the expected strings hold whatever the JVM's default
        // zone and locale are.
        SimpleDateFormat format = new SimpleDateFormat("dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
