/*
 * Binds the driver analysis tab strip and pager into the fragment's fields and clears them in
 * unbind. Both lookups throw if the view is absent or of another type. unbind runs once; a second
 * call throws.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class DriverAnalysisFragment_ViewBinding<T extends DriverAnalysisFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DriverAnalysisFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_driver_analysis_detail, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_driver_analysis_detail, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    // Nulling target marks the binding cleared for the guard above.
    this.target = null;
  }
}
