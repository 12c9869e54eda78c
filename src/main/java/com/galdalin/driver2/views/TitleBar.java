/*
 * Compound title bar view that inflates its layout into itself and binds a title text and three
 * image buttons, so callers can set the title text and colour and each button's image, click
 * listener and visibility. Every constructor chains to the three-argument one, which calls init,
 * so the binding is done before any setter can run. In the layout editor the binding is skipped
 * and the fields stay unbound.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.R;

public class TitleBar extends RelativeLayout {

    @BindView(R.id.cv_title_bar_title) TextView txtTitle;
    @BindView(R.id.cv_title_btn_action) ImageButton btnAction;
    @BindView(R.id.cv_title_btn_action_secondary) ImageButton btnActionSecondary;
    @BindView(R.id.cv_title_btn_action_tertiary) ImageButton btnActionTertiary;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children to this view, and that must
        // happen before binding because the ids are looked up among them.
        View.inflate(getContext(), R.layout.cv_title_bar, this);
        // isInEditMode is true inside the layout preview, where binding is not done.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * The resource id is resolved to its string and then passed to the String overload.
     */
    public void setTitle(int id) {
        setTitle(getContext().getString(id));
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        txtTitle.setTextColor(color);
    }

    public void setActionClickListener(View.OnClickListener clickListener) {
        btnAction.setOnClickListener(clickListener);
    }

    public void setActionImage(int resId) {
        btnAction.setImageResource(resId);
    }

    public void setSecondaryActionImage(int resId) {
        // Setting an image also makes the button visible, so no separate show call is needed.
        btnActionSecondary.setVisibility(VISIBLE);
        btnActionSecondary.setImageResource(resId);
    }

    public void setSecondaryActionClickListener(View.OnClickListener clickListener) {
        btnActionSecondary.setOnClickListener(clickListener);
    }

    public void showSecondaryAction(boolean visible) {
        // Hiding uses INVISIBLE rather than GONE, so the button keeps its space and the layout
        // does not shift.
        btnActionSecondary.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTertiaryActionImage(int resId) {
        // Like the secondary button, setting an image here also makes this button visible.
        btnActionTertiary.setVisibility(VISIBLE);
        btnActionTertiary.setImageResource(resId);
    }

    public void setTertiaryActionClickListener(View.OnClickListener clickListener) {
        btnActionTertiary.setOnClickListener(clickListener);
    }

    public void showTertiaryAction(boolean visible) {
        btnActionTertiary.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
