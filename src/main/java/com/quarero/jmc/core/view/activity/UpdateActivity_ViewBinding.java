/*
 * Binds the version and release-notes text views into an UpdateActivity and sends update-button
 * clicks to onClick through a debouncing listener. The button itself is not kept as a field.
 * unbind clears the two fields and the listener, and can run only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the button's listener.
   */
  private View view2131558784;

  @UiThread
  public UpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAppUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_update_version, "field 'tvAppUpdateVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_app_update, "method 'onClick'");
    view2131558784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAppUpdateVersion = null;
    target.tvUpdateContent = null;

    view2131558784.setOnClickListener(null);
    view2131558784 = null;

    this.target = null;
  }
}
