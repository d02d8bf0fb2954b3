/*
 * Binds the views of a PinActivity layout into the activity's fields and later releases them. The
 * constructor looks up each view in source by resource id and casts it to the field's type,
 * storing it straight into the target's fields. ButterKnife's Utils.findRequiredViewAsType throws
 * if a required view is missing, so a layout without one of these ids fails here instead of
 * leaving a null field. unbind reverses the work by nulling every field and then forgetting the
 * target, so it may be called only once per binding.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

/**
 * The type parameter lets the binding be used for PinActivity or a subclass of it, with fields
 * assigned on the target's declared type.
 */
public class PinActivity_ViewBinding<T extends PinActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here is the marker that the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public PinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing from source
    // or the view has another type.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.verfi1 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver1, "field 'verfi1'", ImageView.class);
    target.verfi2 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver2, "field 'verfi2'", ImageView.class);
    target.verfi3 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver3, "field 'verfi3'", ImageView.class);
    target.verfi4 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver4, "field 'verfi4'", ImageView.class);
    target.verfi5 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver5, "field 'verfi5'", ImageView.class);
    target.verfi6 = Utils.findRequiredViewAsType(source, R.id.img_tima_ver6, "field 'verfi6'", ImageView.class);
    // The ten digit keys go into pin1 to pin9 and then pin0, each from the tv_pin_code id with the
    // same digit.
    target.pin1 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_1, "field 'pin1'", TextView.class);
    target.pin2 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_2, "field 'pin2'", TextView.class);
    target.pin3 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_3, "field 'pin3'", TextView.class);
    target.pin4 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_4, "field 'pin4'", TextView.class);
    target.pin5 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_5, "field 'pin5'", TextView.class);
    target.pin6 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_6, "field 'pin6'", TextView.class);
    target.pin7 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_7, "field 'pin7'", TextView.class);
    target.pin8 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_8, "field 'pin8'", TextView.class);
    target.pin9 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_9, "field 'pin9'", TextView.class);
    target.pin0 = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_0, "field 'pin0'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_delete, "field 'btnDelete'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null from the last step below and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.verfi1 = null;
    target.verfi2 = null;
    target.verfi3 = null;
    target.verfi4 = null;
    target.verfi5 = null;
    target.verfi6 = null;
    target.pin1 = null;
    target.pin2 = null;
    target.pin3 = null;
    target.pin4 = null;
    target.pin5 = null;
    target.pin6 = null;
    target.pin7 = null;
    target.pin8 = null;
    target.pin9 = null;
    target.pin0 = null;
    target.btnDelete = null;
    target.btnCancel = null;

    // Cleared last, after every field, so the check above catches any later call.
    this.target = null;
  }
}
