/*
 * Inflates a search bar with a text input, a clear button and an action button. Queries reach one
 * listener in two ways: at once when the keyboard search action is pressed, and through a
 * debounced text-change stream subscribed in init. Because the listener fields are read when
 * events fire, listeners set after construction still receive queries. The action button calls its
 * listener and then hides the bar, and detaching the view ends the text-change subscription.
 */
package com.galdalin.driver.uikit;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver.uikit.rx.RxEditText;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class SearchTitleBar extends RelativeLayout {

    @BindView(R.id.cv_search_title_bar_inp_search) EditText inpSearch;
    @BindView(R.id.cv_search_title_bar_btn_clear) ImageView btnClear;
    @BindView(R.id.cv_search_title_bar_btn_action) ImageView btnAction;

    private Subscription subscription;
    private Action1<String> onQueryListener;
    private Action0 onActionClickListener;

    public SearchTitleBar(Context context) {
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    //-----------------------------------
    //UI
    //-----------------------------------
    private void init() {
        inflate(getContext(), R.layout.cv_search_title_bar, this);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        // Returns true for the search action to consume it. Other editor actions return false and
        // keep the default handling.
        inpSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (onQueryListener != null) {
                    onQueryListener.call(inpSearch.getText().toString());
                }

                return true;
            }

            return false;
        });

        // Typing also triggers queries through the debounced text-change stream, so a search press
        // can deliver the same text twice.
        subscription = RxEditText.debounceOnTextChange(inpSearch)
                .subscribe(query -> {
                    if (onQueryListener != null) {
                        onQueryListener.call(query);
                    }
                });

        // Clearing edits the text, so it can reach the listener through the text-change stream
        // like any other edit.
        btnClear.setOnClickListener(v -> inpSearch.getEditableText().clear());
        btnAction.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.call();
            }

            // The bar hides itself after running the action, even when no listener is set.
            Animates.visibility(this, false);
        });
    }

    public void setOnQueryListener(Action1<String> onQueryListener) {
        this.onQueryListener = onQueryListener;
    }

    public void setOnActionClickListener(Action0 onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void setActionImage(@DrawableRes int actionImageRes) {
        btnAction.setImageResource(actionImageRes);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Ends the text-change subscription so queries stop once the view leaves the window.
        RxUtil.unsubscribe(subscription);
    }
}
