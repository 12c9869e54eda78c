/*
 * Assigns the search bar's action button, clear button and input from the source view, and clears
 * them again on unbind.
 */
package com.galdalin.driver.uikit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchTitleBar_ViewBinding<T extends SearchTitleBar> implements Unbinder {
  protected T target;

  public SearchTitleBar_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.cv_search_title_bar_btn_action, "field 'btnAction'", ImageView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.cv_search_title_bar_btn_clear, "field 'btnClear'", ImageView.class);
    target.inpSearch = Utils.findRequiredViewAsType(source, R.id.cv_search_title_bar_inp_search, "field 'inpSearch'", EditText.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAction = null;
    target.btnClear = null;
    target.inpSearch = null;

    this.target = null;
  }
}
