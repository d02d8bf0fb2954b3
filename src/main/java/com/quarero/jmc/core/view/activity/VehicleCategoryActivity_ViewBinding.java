/*
 * Binds the vehicle-list activity's title view and ListView fields to views found by id in the
 * given source view, failing if either is missing or has the wrong type. unbind clears both fields
 * and the stored target, so a second call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class VehicleCategoryActivity_ViewBinding<T extends VehicleCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VehicleCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name if the id is absent or the view is not of
    // the expected class.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.lvCarCategory = Utils.findRequiredViewAsType(source, R.id.lv_car_category, "field 'lvCarCategory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a repeat call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.lvCarCategory = null;

    // Dropping the reference to the activity is what makes a later unbind call detect the repeat.
    this.target = null;
  }
}
