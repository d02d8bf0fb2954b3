/*
 * Connects a MainQueryFragment to the views of its layout. The constructor finds each required
 * view in the source tree by id, casts it to the field's type and stores it on the fragment. It
 * also routes clicks on the distance-state row to the fragment's onViewClicked. unbind undoes all
 * of this and can run only once per binding. After it runs, the fragment's view fields are null
 * until a new binding is made.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.ChargingStrip;

public class MainQueryFragment_ViewBinding<T extends MainQueryFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held until unbind clears it, and a null value
   * marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view after the fragment's own
   * field has been cleared.
   */
  private View rlDistanceStateView;

  @UiThread
  public MainQueryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type. A layout change therefore fails here rather than as a later null.
    target.all = Utils.findRequiredViewAsType(source, R.id.all_car_bg, "field 'all'", LinearLayout.class);
    target.layoutElectric = Utils.findRequiredViewAsType(source, R.id.ll_electric_state, "field 'layoutElectric'", LinearLayout.class);
    target.tvElectricChargeMethod = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge_type, "field 'tvElectricChargeMethod'", TextView.class);
    target.ivElectricIcon = Utils.findRequiredViewAsType(source, R.id.iv_electric_icon, "field 'ivElectricIcon'", ImageView.class);
    target.chargingStripElectric = Utils.findRequiredViewAsType(source, R.id.cp_electric, "field 'chargingStripElectric'", ChargingStrip.class);
    target.tvElectricPercent = Utils.findRequiredViewAsType(source, R.id.tv_electric_percent, "field 'tvElectricPercent'", TextView.class);
    target.tvElectricChargeTimePrefix = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge_time_prefix, "field 'tvElectricChargeTimePrefix'", TextView.class);
    target.tvElectricChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge_time, "field 'tvElectricChargeTime'", TextView.class);
    target.tvElectricChargeTimeSuffix = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge_time_suffix, "field 'tvElectricChargeTimeSuffix'", TextView.class);
    target.layoutFuel = Utils.findRequiredViewAsType(source, R.id.ll_fuel_state, "field 'layoutFuel'", LinearLayout.class);
    target.chargingStripFuel = Utils.findRequiredViewAsType(source, R.id.cp_fuel, "field 'chargingStripFuel'", ChargingStrip.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    // This view is fetched untyped first because it backs both a field and a click binding.
    // castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.rl_distance_state, "field 'rlDistanceState' and method 'onViewClicked'");
    target.rlDistanceState = Utils.castView(view, R.id.rl_distance_state, "field 'rlDistanceState'", LinearLayout.class);
    rlDistanceStateView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has run a posted reset. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chargingStripHybrid = Utils.findRequiredViewAsType(source, R.id.cp_hybrid, "field 'chargingStripHybrid'", ChargingStrip.class);
    target.tvHybridPercent = Utils.findRequiredViewAsType(source, R.id.tv_hybrid_percent, "field 'tvHybridPercent'", TextView.class);
    target.llHybridState = Utils.findRequiredViewAsType(source, R.id.ll_hybrid_state, "field 'llHybridState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the discarded view tree be collected while the fragment instance
    // itself lives on.
    target.all = null;
    target.layoutElectric = null;
    target.tvElectricChargeMethod = null;
    target.ivElectricIcon = null;
    target.chargingStripElectric = null;
    target.tvElectricPercent = null;
    target.tvElectricChargeTimePrefix = null;
    target.tvElectricChargeTime = null;
    target.tvElectricChargeTimeSuffix = null;
    target.layoutFuel = null;
    target.chargingStripFuel = null;
    target.tvTotalDistance = null;
    target.rlDistanceState = null;
    target.chargingStripHybrid = null;
    target.tvHybridPercent = null;
    target.llHybridState = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    rlDistanceStateView.setOnClickListener(null);
    rlDistanceStateView = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
