/*
 * Shows an error message with an icon and an optional button, laid out vertically and centred.
 * showErrorWith makes the view visible, renders the message string as HTML and wires up the
 * button. Pressing the button can hide the view, depending on hideWhenClick, before the click is
 * passed on.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;

public class ErrorView extends LinearLayout {
    /**
     * Read when the button is pressed, not when showErrorWith runs, so a later change still
     * applies to an error already on screen.
     */
    private boolean hideWhenClick = true;

    @BindView(R.id.cv_err_text_no_history)
    TextView textError;
    @BindView(R.id.cv_err_btn_close)
    Button btnRefresh;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cv_error_view, this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setHideWhenClick(boolean hideWhenClick) {
        this.hideWhenClick = hideWhenClick;
    }

    public void showErrorWith(@StringRes int messageId, @DrawableRes int icon) {
        showErrorWith(messageId, icon, null);
    }

    public void showErrorWith(@StringRes int messageId, @DrawableRes int icon, OnClickListener listener) {
        setVisibility(VISIBLE);

        String message = DriverApp.appContext().getString(messageId);

        // From API 24 Html.fromHtml takes a mode flag; legacy mode parses the same way as the
        // older one-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            textError.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textError.setText(Html.fromHtml(message));
        }

        // Puts the icon above the text; an icon id of 0 leaves no drawable there.
        textError.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);

        // The button appears only when a listener is given. Each call replaces the previous click
        // handler, because the lambda captures this call's listener.
        btnRefresh.setVisibility(listener == null ? GONE : VISIBLE);
        btnRefresh.setOnClickListener(v -> {
            if (hideWhenClick) {
                hide();
            }

            if (listener != null) listener.onClick(ErrorView.this);
        });
    }

    public void hide() {
        setVisibility(GONE);
    }
}
