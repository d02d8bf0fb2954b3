/*
 * Connects BindDeviceActivity's fields to the views of its layout for ButterKnife. The constructor
 * finds six views in source and stores them in the activity, and gives the verify-code text, the
 * register button and the agreement text debounced listeners that all call the activity's
 * onViewClicked. Those three views are also kept here so unbind can remove the listeners. unbind
 * clears the activity's fields, the listeners and the kept views, and finally target, so a second
 * call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class BindDeviceActivity_ViewBinding<T extends BindDeviceActivity> implements Unbinder {
  protected T target;

  private View viewTvGetVerifyCode;

  private View viewTvAgreement;

  private View viewBtnRegister;

  @UiThread
  public BindDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is not in
    // the layout or the view has another type, so a layout mismatch fails at bind time.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    viewTvGetVerifyCode = view;
    // The three listeners all call the same onViewClicked, which has to tell the views apart by
    // id; the debouncing listener ignores a click that arrives before the one in progress has
    // finished being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAccept = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'cbAccept'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.btnRegister = null;
    target.tvNotice = null;
    target.tvAgreement = null;
    target.cbAccept = null;

    // The listeners capture the activity, so they are removed from the kept views in case those
    // views outlive the binding.
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    this.target = null;
  }
}
