/*
 * Wires views from an inflated layout into fields of an AutoQueryTypeFuelJH476Activity12, and
 * later releases them. The constructor keeps target, looks up each view by its R.id inside source,
 * and assigns it to the matching field. unbind nulls those same fields and then drops target, so
 * each binding is used once: build it after the layout exists and unbind it at most once.
 * Fifty-one fields are handled: the title view, a date text, a RecyclerView, and twelve numbered
 * groups. Each group holds a pressure TextView and LinearLayout plus a temperature TextView and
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
 * T is bounded by the activity type, so a subclass of the activity can reuse this binding and
 * still have its inherited fields set. The binding holds no state other than target.
 */
public class AutoQueryTypeFuelJH476Activity12_ViewBinding<T extends AutoQueryTypeFuelJH476Activity12> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Null means the bindings were already
   * released, which unbind checks before doing anything else.
   */
  protected T target;

  /**
   * Must run on the UI thread after the activity's layout is in place, because every lookup
   * searches source. A lookup that finds nothing fails rather than leaving the field null.
   */
  @UiThread
  public AutoQueryTypeFuelJH476Activity12_ViewBinding(T target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    // Utils.findRequiredViewAsType finds the view with this id under source and casts it to the
    // given class. A missing id or a view of the wrong class raises IllegalStateException, and the
    // message includes the quoted field description, so each string should match its field name.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
    // The RecyclerView is only assigned here; this binding sets no adapter or layout manager on
    // it.
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
    // The twelve numbered groups start here, four fields each: pressure text, pressure container,
    // temperature text, temperature container. They are looked up in the order 1, 3, 4, 2, 5, 6,
    // 9, 10, 7, 8, 11, 12. The order does not change the result, because the first failing lookup
    // aborts the constructor and leaves earlier fields already set on target; it only decides
    // which missing id gets reported.
    target.tvPressureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_1, "field 'tvPressureValue1'", TextView.class);
    target.llPressureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_1, "field 'llPressureValue1'", LinearLayout.class);
    target.tvTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_1, "field 'tvTemperatureValue1'", TextView.class);
    target.llTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_1, "field 'llTemperatureValue1'", LinearLayout.class);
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
    target.llTemperatureValue6 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_6, "field 'llTemperatureValue6'", LinearLayout.class);
    // Groups 9 and 10 come before 7 and 8, but each line still binds its own numbered id, so no
    // two groups are mixed.
    target.tvPressureValue9 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_9, "field 'tvPressureValue9'", TextView.class);
    target.llPressureValue9 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_9, "field 'llPressureValue9'", LinearLayout.class);
    target.tvTemperatureValue9 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_9, "field 'tvTemperatureValue9'", TextView.class);
    target.llTemperatureValue9 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_9, "field 'llTemperatureValue9'", LinearLayout.class);
    target.tvPressureValue10 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_10, "field 'tvPressureValue10'", TextView.class);
    target.llPressureValue10 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_10, "field 'llPressureValue10'", LinearLayout.class);
    target.tvTemperatureValue10 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_10, "field 'tvTemperatureValue10'", TextView.class);
    target.llTemperatureValue10 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_10, "field 'llTemperatureValue10'", LinearLayout.class);
    target.tvPressureValue7 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_7, "field 'tvPressureValue7'", TextView.class);
    target.llPressureValue7 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_7, "field 'llPressureValue7'", LinearLayout.class);
    target.tvTemperatureValue7 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_7, "field 'tvTemperatureValue7'", TextView.class);
    target.llTemperatureValue7 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_7, "field 'llTemperatureValue7'", LinearLayout.class);
    target.tvPressureValue8 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_8, "field 'tvPressureValue8'", TextView.class);
    target.llPressureValue8 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_8, "field 'llPressureValue8'", LinearLayout.class);
    target.tvTemperatureValue8 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_8, "field 'tvTemperatureValue8'", TextView.class);
    target.llTemperatureValue8 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_8, "field 'llTemperatureValue8'", LinearLayout.class);
    // The last two groups bring the total to 3 + 12 × 4 = 51 bound fields, the same 51 that unbind
    // clears.
    target.tvPressureValue11 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_11, "field 'tvPressureValue11'", TextView.class);
    target.llPressureValue11 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_11, "field 'llPressureValue11'", LinearLayout.class);
    target.tvTemperatureValue11 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_11, "field 'tvTemperatureValue11'", TextView.class);
    target.llTemperatureValue11 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_11, "field 'llTemperatureValue11'", LinearLayout.class);
    target.tvPressureValue12 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_12, "field 'tvPressureValue12'", TextView.class);
    target.llPressureValue12 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_12, "field 'llPressureValue12'", LinearLayout.class);
    target.tvTemperatureValue12 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_12, "field 'tvTemperatureValue12'", TextView.class);
    target.llTemperatureValue12 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_12, "field 'llTemperatureValue12'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the null check and all the clears act on one reference.
    T target = this.target;
    // A second call fails here, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here. A field added to the constructor without a
    // matching line here would keep its view reachable from the activity.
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
    // Clearing follows the binding order, including 9 and 10 before 7 and 8; each line is
    // independent, so the order has no effect.
    target.tvPressureValue9 = null;
    target.llPressureValue9 = null;
    target.tvTemperatureValue9 = null;
    target.llTemperatureValue9 = null;
    target.tvPressureValue10 = null;
    target.llPressureValue10 = null;
    target.tvTemperatureValue10 = null;
    target.llTemperatureValue10 = null;
    target.tvPressureValue7 = null;
    target.llPressureValue7 = null;
    target.tvTemperatureValue7 = null;
    target.llTemperatureValue7 = null;
    target.tvPressureValue8 = null;
    target.llPressureValue8 = null;
    target.tvTemperatureValue8 = null;
    target.llTemperatureValue8 = null;
    target.tvPressureValue11 = null;
    target.llPressureValue11 = null;
    target.tvTemperatureValue11 = null;
    target.llTemperatureValue11 = null;
    target.tvPressureValue12 = null;
    target.llPressureValue12 = null;
    target.tvTemperatureValue12 = null;
    target.llTemperatureValue12 = null;

    // Dropping target last makes the guard above trip on any later call, and this binding stops
    // referencing the activity.
    this.target = null;
  }
}
