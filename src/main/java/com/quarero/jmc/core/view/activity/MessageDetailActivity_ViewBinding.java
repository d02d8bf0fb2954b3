/*
 * Connects a MessageDetailActivity's title bar, title text and web view fields to the matching
 * views under a source view, and later clears them. The constructor fills all three fields. unbind
 * nulls them and drops the target, so a second unbind call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name labels that error.
    target.mTtvMsgDetail = Utils.findRequiredViewAsType(source, R.id.ttv_msg_detail, "field 'mTtvMsgDetail'", TimaTitleView.class);
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_title, "field 'msgTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_msg_detail, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTtvMsgDetail = null;
    target.msgTitle = null;
    target.webView = null;

    this.target = null;
  }
}
