/*
 * Maps a task's DeadlineMode to the colors and drawables used to draw it. Switch-based methods
 * give NEAR the orange variant, OVER the red one, and every other mode the white one. Ternary
 * methods pick one variant for FAR and a second variant for every other mode.
 */
package com.galdalin.driver2.utils.tasks;

import android.graphics.Color;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;

public class DeadlineModeResourceProvider {

    /**
     * Text color refer to Background, Arrow and SubButton
     */
    public static int getTextColor(DeadlineMode deadlineMode) {
        // Returns a color value, not a resource id, so it needs no resolving before use. It is
        // black only for FAR.
        return deadlineMode == DeadlineMode.FAR ? Color.BLACK : Color.WHITE;
    }

    public static int getBackground(DeadlineMode deadlineMode) {
        // A null mode throws NullPointerException from the switch, while the ternary methods treat
        // null as not FAR.
        switch (deadlineMode) {
            case NEAR:
                return R.drawable.bg_order_card_orange;

            case OVER:
                return R.drawable.bg_order_card_red;

            case FAR:
            default:
                return R.drawable.bg_order_card_white;
        }
    }

    public static int getArrowImage(DeadlineMode deadlineMode) {
        return deadlineMode == DeadlineMode.FAR
                ? R.drawable.ic_arrow_open
                : R.drawable.ic_arrow_open_white;
    }

    public static int getBackgroundDetail(DeadlineMode deadlineMode) {
        switch (deadlineMode) {
            case NEAR:
                return R.drawable.bg_order_detail_orange;
            case OVER:
                return R.drawable.bg_order_detail_red;
            case FAR:
            default:
                return R.drawable.bg_order_detail_white;
        }
    }

    public static int getStubuttonColor(DeadlineMode deadlineMode) {
        return deadlineMode == DeadlineMode.FAR
                ? R.drawable.cv_bg_stubutton_login
                : R.drawable.cv_bg_stubutton_login_black;
    }

    public static int getButtonCloseDetail(DeadlineMode deadlineMode) {
        return deadlineMode == DeadlineMode.FAR
                ? R.drawable.ic_close_grey
                : R.drawable.ic_close;
    }

    /**
     * Example: FAR with DROPOFF gives ic_pin_drop_off, while NEAR or OVER with any type other than
     * DROPOFF gives ic_pin_pick_up_urgent.
     */
    public static int getMarkerIcon(DeadlineMode deadlineMode, TaskType type) {
        return deadlineMode == DeadlineMode.FAR
                ? type == TaskType.DROPOFF
                ? R.drawable.ic_pin_drop_off : R.drawable.ic_pin_pick_up
                : type == TaskType.DROPOFF
                ? R.drawable.ic_pin_drop_off_urgent : R.drawable.ic_pin_pick_up_urgent;
    }

    /**
     * Returns a color resource id rather than a color value, so callers must resolve it, for
     * example with ContextCompat.getColor, before using it as a color.
     */
    public static int getBackgroudnTaskStart(DeadlineMode deadlineMode) {
        switch (deadlineMode) {
            case NEAR:
                return R.color.orange;
            case OVER:
                return R.color.red;
            case FAR:
            default:
                return R.color.white;
        }
    }

    public static int getButtonCallImage(DeadlineMode deadlineMode) {
        return deadlineMode == DeadlineMode.FAR
                ? R.drawable.ic_call
                : R.drawable.ic_call_white;
    }

    public static int getButtonSmsImage(DeadlineMode deadlineMode) {
        return deadlineMode == DeadlineMode.FAR
                ? R.drawable.ic_sms
                : R.drawable.ic_sms_white;
    }
}
