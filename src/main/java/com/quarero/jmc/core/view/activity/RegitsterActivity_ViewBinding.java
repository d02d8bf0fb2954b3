/*
 * Binds the register screen's views into the activity's fields and sends clicks on the get-code
 * text and the register button to its single onViewClicked. Each lookup throws if the id is absent
 * from the layout or the view has another type, so the layout must hold all six. The two clickable
 * views are also kept here so unbind can take their listeners off. unbind then nulls every field
 * it set and works only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.ClearEditText;
import com.quarero.jmc.core.widget.VisibalePwdEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class RegitsterActivity_ViewBinding<T extends RegitsterActivity> implements Unbinder {
  protected T target;

  /**
   * Get-code view, kept only so unbind can detach its listener.
   */
  private View view2131558564;

  /**
   * Register button, kept for the same reason.
   */
  private View view2131558566;

  @UiThread
  public RegitsterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", VisibalePwdEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view2131558564 = view;
    // The library's debouncing listener ignores a click that arrives before the previous one has
    // been handled. Both views call the same onViewClicked, passing the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131558566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityRegitster = Utils.findRequiredViewAsType(source, R.id.activity_regitster, "field 'activityRegitster'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.btnRegister = null;
    target.activityRegitster = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131558564.setOnClickListener(null);
    view2131558564 = null;
    view2131558566.setOnClickListener(null);
    view2131558566 = null;

    this.target = null;
  }
}
