/*
 * Binds the temperature screen's switch button, wheel and state icon into a
 * TemperatureControlActivity. Switch clicks go to onViewClicked through a debouncing listener.
 * unbind clears the three fields and the listener and can be called only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.WheelView;

public class TemperatureControlActivity_ViewBinding<T extends TemperatureControlActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the switch view so unbind can remove its click listener.
   */
  private View view2131558584;

  @UiThread
  public TemperatureControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The switch is both a field and a click source, so it is looked up once untyped and then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_btn_temperture_switch, "field 'ivBtnTempertureSwitch' and method 'onViewClicked'");
    target.ivBtnTempertureSwitch = Utils.castView(view, R.id.iv_btn_temperture_switch, "field 'ivBtnTempertureSwitch'", ImageView.class);
    view2131558584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", WheelView.class);
    target.ivTemperatureState = Utils.findRequiredViewAsType(source, R.id.iv_temperature_state, "field 'ivTemperatureState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBtnTempertureSwitch = null;
    target.tvTemperatureValue = null;
    target.ivTemperatureState = null;

    view2131558584.setOnClickListener(null);
    view2131558584 = null;

    this.target = null;
  }
}
