/*
 * Drives the package list of the driver app end to end under Robolectric, clicking real views and
 * checking what the list and the proof form show afterwards. Each test signs in through
 * Screen.signedInMain, then reaches the list in one of two ways: from a delivery's proof form,
 * where packages can be accepted or reported, or from a task row's order number, where the list is
 * read-only. waitFor polls a condition while the UI settles, tap finds a text and clicks its
 * clickable ancestor, and row and report act on one laid-out row of the recycler. The fixed settle
 * pauses after each step let transitions finish, so each next lookup sees the screen the previous
 * click opened.
 */
package com.galdalin.driver2.features.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PackageListJobsTest {

    /**
     * Checks the condition first and only then the deadline, settling 100 ms between tries; a
     * condition that is already true returns without settling, and one still false after 20
     * seconds of wall clock fails with "timed out".
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Screen.settle(100)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /**
     * Waits for the text to show, then looks it up again and climbs parents until one is clickable
     * or has a listener, because the text usually sits in a plain TextView inside a clickable row.
     */
    private static void tap(Activity activity, String text) throws Exception {
        waitFor(() -> Screen.find(activity.getWindow().getDecorView(), text) != null);
        View view = Screen.find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // The 800 ms pause lets the screen opened by the click finish its transition before the
        // caller looks for its views.
        Screen.settle(800);
    }

    /** Rina Kusuma's delivery: detail, "delivered", then the proof form's package row. */
    private static MainActivity openRinasPackages() throws Exception {
        // Steps must run in this order: Delivery tab, the task row, slide the detail button,
        // choose success, then the items-amount button once the proof form has built it; the
        // method returns only after PackageListController is on top.
        MainActivity main = Screen.signedInMain(0);
        tap(main, "Delivery");
        tap(main, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340");
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(800);
        main.findViewById(R.id.action_chooser_btn_success).performClick();
        waitFor(() -> main.findViewById(R.id.order_proof_data_btn_items_amount) != null);
        Screen.settle(800);
        main.findViewById(R.id.order_proof_data_btn_items_amount).performClick();
        waitFor(() -> Screen.topControllers(main).contains("PackageListController"));
        Screen.settle(800);
        return main;
    }

    private static View row(MainActivity main, int index, int id) {
        // getChildAt counts the rows currently laid out, not adapter positions, so index 0 and 1
        // mean the first two visible rows; the tests rely on both packages being on screen.
        return ((ViewGroup) main.findViewById(R.id.package_recycler_view)).getChildAt(index).findViewById(id);
    }

    private static void report(MainActivity main, int index, String reason) throws Exception {
        row(main, index, R.id.item_package_btn_report).performClick();
        // tap already pauses after the click; the extra settle gives the row time to redraw with
        // its result icon before callers check it.
        tap(main, reason);
        Screen.settle(800);
    }

    @Test
    public void eachPackageIsAcceptedOrReportedThenHandedBackToTheProof() throws Exception {
        MainActivity main = openRinasPackages();
        View done = main.findViewById(R.id.package_btn_done);
        // Done starts dimmed to alpha 0.4 and disabled because no package has a result yet.
        assertEquals(0.4f, done.getAlpha(), 0.01);
        assertFalse(done.isEnabled());

        row(main, 0, R.id.item_package_btn_accepted).performClick();
        Screen.settle(500);
        assertEquals(View.VISIBLE, row(main, 0, R.id.item_package_btn_result).getVisibility());
        assertEquals(View.GONE, row(main, 0, R.id.item_package_btn_accepted).getVisibility());
        // One accepted package out of two is not enough: Done stays disabled until every row has a
        // result.
        assertFalse(done.isEnabled());
        // The result icon undoes the choice.
        row(main, 0, R.id.item_package_btn_result).performClick();
        Screen.settle(500);
        assertEquals(View.VISIBLE, row(main, 0, R.id.item_package_btn_accepted).getVisibility());
        // Accepting again after the undo leaves package 0 accepted, which the final count below
        // depends on.
        row(main, 0, R.id.item_package_btn_accepted).performClick();
        Screen.settle(500);

        report(main, 1, "Package damaged");
        assertEquals(View.VISIBLE, row(main, 1, R.id.item_package_btn_result).getVisibility());
        // Package 0 accepted and package 1 reported gives every row a result, so Done becomes
        // fully opaque (alpha 1) and enabled.
        assertEquals(1f, done.getAlpha(), 0.01);
        assertTrue(done.isEnabled());

        done.performClick();
        waitFor(() -> !Screen.topControllers(main).contains("PackageListController"));
        // The proof form now hands over one of the two packages, and asks for its COD only.
        List<String> form = Screen.texts(main.getWindow().getDecorView());
        // "1 of 2" counts only the accepted package; the reported one is left out of the handover
        // and of the COD amount checked next.
        assertTrue(form.toString(), form.contains("1 of 2"));
        assertTrue(form.toString(), form.contains("Rp.350,000"));
    }

    @Test
    public void allPackagesReportedAsksToConfirmThenTakesThePhoto() throws Exception {
        MainActivity main = openRinasPackages();
        // Reporting both packages leaves none accepted, so Done asks for confirmation in a dialog
        // instead of returning to the proof form.
        report(main, 0, "Package damaged");
        report(main, 1, "Package rejected");
        main.findViewById(R.id.package_btn_done).performClick();
        Screen.settle(800);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.report_package_confirmation),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> Screen.topControllers(main).contains("ImagePickerController"));
        // After confirming, the overlay router is empty and the image picker sits last on the main
        // router; its props, read under the "ImagePicker.Props" key, carry both statuses with none
        // accepted.
        assertTrue(main.getOverlayRouter().getBackstack().isEmpty());
        List<RouterTransaction> screens = main.getMainRouter().getBackstack();
        ImagePickerReportProps props = screens.get(screens.size() - 1).controller().getArgs().getParcelable("ImagePicker.Props");
        assertEquals(2, props.getStatuses().size());
        assertTrue(props.getStatuses().stream().noneMatch(OrderProofStatus::isAccepted));
    }

    @Test
    public void theOrderNumbersOfATaskRowShowItsPackagesReadOnly() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        View number = Screen.find(main.getWindow().getDecorView(), "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160");
        while (!(number.getParent() instanceof RecyclerView)) number = (View) number.getParent();
        number.findViewById(R.id.item_order_container_order_id).performClick();
        waitFor(() -> Screen.topControllers(main).contains("PackageListController"));
        Screen.settle(800);

        List<String> texts = Screen.texts(main.findViewById(R.id.package_recycler_view));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("EDS00240001 / WO-240001", "Kemeja batik",
                "EDS00240002 / WO-240002", "Kain batik tulis", "EDS00240003 / WO-240003", "Selendang")));
        // In this read-only mode the rows have no accept or report buttons, the caption says the
        // packages must be taken, and Done is gone; only the close button leaves the list.
        assertFalse(texts.contains(main.getString(R.string.order_ok)));
        assertFalse(texts.contains(main.getString(R.string.report)));
        assertEquals(main.getString(R.string.package_packages_must_be_taken),
                ((TextView) main.findViewById(R.id.package_txt_caption)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.package_btn_done).getVisibility());
        main.findViewById(R.id.package_btn_close).performClick();
        Screen.settle(500);
        assertFalse(Screen.topControllers(main).contains("PackageListController"));
    }
}
