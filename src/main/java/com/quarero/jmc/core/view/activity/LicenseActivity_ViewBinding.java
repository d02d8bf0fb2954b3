/*
 * Binds the title view and web view of a LicenseActivity by id into its fields with ButterKnife,
 * and clears both fields on unbind. A missing or mistyped view makes the lookup throw, and a
 * second unbind throws because target is cleared.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class LicenseActivity_ViewBinding<T extends LicenseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LicenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTtvMsgDetail = Utils.findRequiredViewAsType(source, R.id.ttv_msg_detail, "field 'mTtvMsgDetail'", TimaTitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_msg_detail, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTtvMsgDetail = null;
    target.webView = null;

    this.target = null;
  }
}
