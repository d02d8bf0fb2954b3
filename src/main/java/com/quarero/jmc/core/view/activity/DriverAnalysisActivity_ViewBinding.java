/*
 * Connects DriverAnalysisActivity to its layout: the constructor looks up the tab strip and the
 * pager by id and stores them in the activity's fields, and it hooks the back and share icons to
 * the activity's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class DriverAnalysisActivity_ViewBinding<T extends DriverAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for either
   * icon.
   */
  private View viewTitleBack;

  private View viewShare;

  /**
   * Each lookup throws IllegalStateException naming the field or method if its id is missing from
   * source. A layout without tl_driver_analysis, vp_driver_analysis, iv_title_back or iv_share
   * therefore fails here, not on a later access.
   */
  @UiThread
  public DriverAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_driver_analysis, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_driver_analysis, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
