/*
 * Wires views from an inflated layout into fields of an AutoQueryTypeFuelJH476Activity6, and later
 * releases them. The constructor keeps target and assigns each field from a lookup in source.
 * unbind nulls the same fields and then target, so each binding is used once. Twenty-seven fields
 * are handled: the title view, a date text, a RecyclerView, and six numbered groups. Each group
 * holds a pressure TextView, a pressure LinearLayout, a temperature TextView and a temperature
 * LinearLayout.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

/**
 * T may be any subclass of the activity, so a subclass inherits these bindings.
 */
public class AutoQueryTypeFuelJH476Activity6_ViewBinding<T extends AutoQueryTypeFuelJH476Activity6> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign of a repeat call.
   */
  protected T target;

  /**
   * Call on the UI thread once the layout exists. Any lookup that finds no view aborts the
   * constructor with IllegalStateException, and fields assigned before it stay set on target.
   */
  @UiThread
  public AutoQueryTypeFuelJH476Activity6_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description appears in the error when the id is missing or the view is not of the
    // given class, so keep it matched to the field.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
    target.tvPressureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_1, "field 'tvPressureValue1'", TextView.class);
    target.llPressureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_1, "field 'llPressureValue1'", LinearLayout.class);
    target.tvTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_1, "field 'tvTemperatureValue1'", TextView.class);
    target.llTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_1, "field 'llTemperatureValue1'", LinearLayout.class);
    // Groups are looked up in the order 1, 3, 4, 2, 5, 6. This only decides which missing id is
    // reported first when several are absent.
    target.tvPressureValue3 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_3, "field 'tvPressureValue3'", TextView.class);
    target.llPressureValue3 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_3, "field 'llPressureValue3'", LinearLayout.class);
    target.tvTemperatureValue3 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_3, "field 'tvTemperatureValue3'", TextView.class);
    target.llTemperatureValue3 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_3, "field 'llTemperatureValue3'", LinearLayout.class);
    target.tvPressureValue4 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_4, "field 'tvPressureValue4'", TextView.class);
    target.llPressureValue4 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_4, "field 'llPressureValue4'", LinearLayout.class);
    target.tvTemperatureValue4 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_4, "field 'tvTemperatureValue4'", TextView.class);
    target.llTemperatureValue4 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_4, "field 'llTemperatureValue4'", LinearLayout.class);
    target.tvPressureValue2 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_2, "field 'tvPressureValue2'", TextView.class);
    target.llPressureValue2 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_2, "field 'llPressureValue2'", LinearLayout.class);
    target.tvTemperatureValue2 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_2, "field 'tvTemperatureValue2'", TextView.class);
    target.llTemperatureValue2 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_2, "field 'llTemperatureValue2'", LinearLayout.class);
    target.tvPressureValue5 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_5, "field 'tvPressureValue5'", TextView.class);
    target.llPressureValue5 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_5, "field 'llPressureValue5'", LinearLayout.class);
    target.tvTemperatureValue5 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_5, "field 'tvTemperatureValue5'", TextView.class);
    target.llTemperatureValue5 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_5, "field 'llTemperatureValue5'", LinearLayout.class);
    target.tvPressureValue6 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_6, "field 'tvPressureValue6'", TextView.class);
    target.llPressureValue6 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_6, "field 'llPressureValue6'", LinearLayout.class);
    target.tvTemperatureValue6 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_6, "field 'tvTemperatureValue6'", TextView.class);
    // This is the last of 3 + 6 × 4 = 27 lookups, matching the 27 fields cleared in unbind.
    target.llTemperatureValue6 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_6, "field 'llTemperatureValue6'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound above is nulled so the activity stops referencing its views. A field added
    // to the constructor needs a matching line here.
    target.myTimaTitleView = null;
    target.tvCarConditionDate = null;
    target.rvCarInfo = null;
    target.tvPressureValue1 = null;
    target.llPressureValue1 = null;
    target.tvTemperatureValue1 = null;
    target.llTemperatureValue1 = null;
    target.tvPressureValue3 = null;
    target.llPressureValue3 = null;
    target.tvTemperatureValue3 = null;
    target.llTemperatureValue3 = null;
    target.tvPressureValue4 = null;
    target.llPressureValue4 = null;
    target.tvTemperatureValue4 = null;
    target.llTemperatureValue4 = null;
    target.tvPressureValue2 = null;
    target.llPressureValue2 = null;
    target.tvTemperatureValue2 = null;
    target.llTemperatureValue2 = null;
    target.tvPressureValue5 = null;
    target.llPressureValue5 = null;
    target.tvTemperatureValue5 = null;
    target.llTemperatureValue5 = null;
    target.tvPressureValue6 = null;
    target.llPressureValue6 = null;
    target.tvTemperatureValue6 = null;
    target.llTemperatureValue6 = null;

    // Cleared last so the guard above trips on any further call.
    this.target = null;
  }
}
