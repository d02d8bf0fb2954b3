/*
 * Wires the reset-PIN screen's views into a ResetPinActivity. The constructor looks up each
 * required view in source and assigns it to the target's fields. Clicks on the verify-code text
 * and on the reset button both go to onViewClicked. unbind reverses this work, clearing the fields
 * and both listeners, and can run only once per binding.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class ResetPinActivity_ViewBinding<T extends ResetPinActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the verify-code view; view2131558761 does the same
   * for the reset button.
   */
  private View view2131558564;

  private View view2131558761;

  @UiThread
  public ResetPinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ttvTitle = Utils.findRequiredViewAsType(source, R.id.ttv_title, "field 'ttvTitle'", TimaTitleView.class);
    target.etOldPin = Utils.findRequiredViewAsType(source, R.id.et_old_pin, "field 'etOldPin'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped first
    // and cast separately below.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPin = Utils.findRequiredViewAsType(source, R.id.et_new_pin, "field 'etNewPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pin, "method 'onViewClicked'");
    view2131558761 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvTitle = null;
    target.etOldPin = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.etNewPin = null;

    view2131558564.setOnClickListener(null);
    view2131558564 = null;
    view2131558761.setOnClickListener(null);
    view2131558761 = null;

    this.target = null;
  }
}
