/*
 * Binds four view fields of a CarWindowControlActivity to views found under a root view by
 * resource id, and clears them again on unbind. The constructor runs on the UI thread and stores
 * the target. unbind may be called only once: it nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class CarWindowControlActivity_ViewBinding<T extends CarWindowControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarWindowControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that error message.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.ivWindowLeftState = Utils.findRequiredViewAsType(source, R.id.iv_window_left_state, "field 'ivWindowLeftState'", ImageView.class);
    target.ivWindowRightState = Utils.findRequiredViewAsType(source, R.id.iv_window_right_state, "field 'ivWindowRightState'", ImageView.class);
    target.llWindowControlContent = Utils.findRequiredViewAsType(source, R.id.ll_window_control_content, "field 'llWindowControlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.ivWindowLeftState = null;
    target.ivWindowRightState = null;
    target.llWindowControlContent = null;

    // Clearing the stored target is what makes a repeated unbind reach the exception above.
    this.target = null;
  }
}
