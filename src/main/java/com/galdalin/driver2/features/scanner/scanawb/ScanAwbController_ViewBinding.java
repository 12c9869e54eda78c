/*
 * Construction assigns three view fields and keeps the search button so unbind can remove its
 * click listener. unbind nulls the fields, detaches the listener and drops the target, and a
 * second unbind throws IllegalStateException.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

/**
 * Binds the child-router container, the AWB input and the toolbar, and routes the search button to
 * onSearchClick; ButterKnife.bind finds this class by name.
 */
public class ScanAwbController_ViewBinding<T extends ScanAwbController> implements Unbinder {
	protected T target;

	private View viewSearch;

	public ScanAwbController_ViewBinding(final T target, View source) {
		this.target = target;

		target.container = Utils.findRequiredViewAsType(source, R.id.container,
				"field 'container'", ViewGroup.class);
		target.inpAwb = Utils.findRequiredViewAsType(source, R.id.inp_scan_awb,
				"field 'inpAwb'", EditText.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
				"field 'toolbar'", Toolbar.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_scan_awb_search, "method 'onSearchClick'");
		viewSearch = view;
		// DebouncingOnClickListener ignores clicks until the previous one is re-enabled on the
		// main thread's next pass, so a quick double tap calls onSearchClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSearchClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.container = null;
		target.inpAwb = null;
		target.toolbar = null;

		// Detaching the listener stops the button from keeping the controller reachable after
		// unbind.
		viewSearch.setOnClickListener(null);
		viewSearch = null;

		this.target = null;
	}
}
