/*
 * Binds the inherited views through the parent binding first, then the original number text.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class RedeliveryPackageViewHolder_ViewBinding<T extends RedeliveryPackageViewHolder> extends SimplePackageViewHolder_ViewBinding<T> {

  public RedeliveryPackageViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.txtOriginalEds = Utils.findRequiredViewAsType(source, R.id.item_package_text_original_eds, "field 'txtOriginalEds'", TextView.class);
  }

  @Override public void unbind() {
    // Read before super.unbind, because that call sets this.target to null.
    T target = this.target;

    super.unbind();

    target.txtOriginalEds = null;

  }
}
