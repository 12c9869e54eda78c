/*
 * Custom view inflated from a layout with a background image, a label, a draggable thumb and a
 * guide view whose right edge ends the thumb's track. onTouchEvent drives the slide: a down on the
 * thumb starts it, each move translates the thumb between 0 and getMaxTranslation while fading the
 * label, and the release either locks the thumb at the end and calls the unlock listener or
 * animates it home. isSliding and isUnlocked are the state shared between these steps. The slide
 * listener hears every start and end of a drag, and reset() is the only way back from the unlocked
 * state.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.TripType;

/**
 * Slide-to-confirm button: the thumb is dragged along the guide; released near the end it locks
 * there and the unlock listener fires once, until reset(). Released earlier it slides back.
 */
public class StuButton extends FrameLayout {

    /**
     * Share of the track the thumb must reach at release: on a 300 px track, 270 px or more
     * unlocks.
     */
    private static final float UNLOCK_FRACTION = 0.9f;

    public interface OnUnlockListener {
        void onUnlock();
    }

    public interface OnSlideListener {
        void onSlide(boolean isSliding);
    }

    /**
     * Child views of the inflated layout; the touch code reads the thumb's and guideView's right
     * edges to size the track.
     */
    ImageView imgBackground;
    TextView stuTxtLabel;
    ImageView stuImgThumb;
    View guideView;

    private OnUnlockListener onUnlockListener;
    private OnSlideListener onSlideListener;
    private boolean isSliding;
    private boolean isUnlocked;
    /**
     * Gap between the finger and the thumb's translation at touch down, so the thumb keeps its
     * grip point instead of jumping to the finger.
     */
    private float downX;

    public StuButton(Context context) {
        this(context, null);
    }

    public StuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout's views as children of this FrameLayout.
        inflate(context, R.layout.cv_stubutton, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public void setLabelText(@StringRes int labelRes) {
        stuTxtLabel.setText(labelRes);
    }

    /**
     * Pick-ups say so; otherwise last-leg trips are deliveries and other trips drop-offs.
     */
    public void setLabelText(TripType tripType, boolean isPickUp) {
        // A pick-up takes priority over the trip type.
        if (isPickUp) {
            setLabelText(R.string.cv_stubutton_start_pickup);
        } else if (tripType == TripType.LASTLEG) {
            setLabelText(R.string.cv_stubutton_start_delivery);
        } else {
            setLabelText(R.string.cv_stubutton_start_dropoff);
        }
    }

    public void setLabelColor(@ColorInt int color) {
        stuTxtLabel.setTextColor(color);
    }

    public void setStuButtonBackgroundResource(@DrawableRes int resId) {
        imgBackground.setImageResource(resId);
    }

    /**
     * Brings the thumb back to the start so the button can be slid again.
     */
    public void reset() {
        isUnlocked = false;
        isSliding = false;
        // Cancels any running slide-back animation first, so it cannot move the thumb after the
        // reset.
        stuImgThumb.animate().cancel();
        stuImgThumb.setTranslationX(0f);
        stuTxtLabel.setAlpha(1f);
    }

    private float getMaxTranslation() {
        // Right edges are in parent coordinates and ignore translation: a guide ending at 600 and
        // a thumb ending at 100 give 500. The result is clamped at 0 when the thumb already
        // reaches past the guide.
        return Math.max(0, guideView.getRight() - stuImgThumb.getRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once unlocked or disabled, the view stops sliding and falls back to FrameLayout's
        // handling.
        if (!isEnabled() || isUnlocked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect thumbRect = new Rect();
                stuImgThumb.getHitRect(thumbRect);
                // Returning false on a down off the thumb means this view gets none of that
                // gesture's later events, so touches on the track alone do nothing.
                if (!thumbRect.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                // Example: a touch at x 60 with the thumb at translation 0 gives downX 60, and a
                // later move to x 160 translates the thumb by 100.
                downX = event.getX() - stuImgThumb.getTranslationX();
                setSliding(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isSliding) return false;
                // Clamped between 0 and the max, so the thumb never leaves the track in either
                // direction.
                float translation = Math.min(getMaxTranslation(), Math.max(0, event.getX() - downX));
                stuImgThumb.setTranslationX(translation);
                float max = getMaxTranslation();
                // The label fades with progress and is at alpha 0.5 halfway along; with a
                // zero-length track it stays fully visible and no division by zero occurs.
                stuTxtLabel.setAlpha(max > 0 ? 1f - translation / max : 1f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isSliding) return false;
                setSliding(false);
                float maxTranslation = getMaxTranslation();
                // Only a real release can unlock; ACTION_CANCEL, such as a parent taking over the
                // gesture, always slides the thumb back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && stuImgThumb.getTranslationX() >= maxTranslation * UNLOCK_FRACTION) {
                    isUnlocked = true;
                    // Snaps to the very end, since the release may have come anywhere past the
                    // unlock fraction.
                    stuImgThumb.setTranslationX(maxTranslation);
                    stuTxtLabel.setAlpha(0f);
                    if (onUnlockListener != null) {
                        // isUnlocked is already set when the listener runs, so later touches are
                        // ignored even if the listener does nothing, and a reset() from inside the
                        // listener takes effect at once.
                        onUnlockListener.onUnlock();
                    }
                } else {
                    stuImgThumb.animate().translationX(0f).setDuration(200).start();
                    stuTxtLabel.animate().alpha(1f).setDuration(200).start();
                }
                return true;
        }
        // Other actions, such as secondary pointers, go to the default handling.
        return super.onTouchEvent(event);
    }

    private void setSliding(boolean sliding) {
        // The listener hears true when a drag starts and false when it ends, whether or not the
        // drag unlocked.
        isSliding = sliding;
        if (onSlideListener != null) {
            onSlideListener.onSlide(sliding);
        }
    }
}
