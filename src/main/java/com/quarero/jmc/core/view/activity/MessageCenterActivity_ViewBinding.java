/*
 * Connects MessageCenterActivity to its layout. The recycler view, swipe-to-load layout, title
 * bar, message menu and several title and menu controls are stored in the activity. The title
 * text, back icon, tag icon, delete button and select-all button all call onViewClick. unbind
 * nulls the eight activity fields and detaches the five listeners, and a second call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.swipeToLoadLayout.SwipeToLoadLayout;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields keep the clickable views for unbind. The btn_msg_select_all view is held
   * only here, since the activity has no field for it.
   */
  private View view2131558670;

  private View view2131558671;

  private View view2131558672;

  private View view2131558676;

  private View view2131558677;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The recycler view is found by the id swipe_target, not by an id matching mRecyclerView. A
    // missing id, or a view there that is not a RecyclerView, throws IllegalStateException naming
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // tvTitle is clickable as well as a field, so tapping the title reaches onViewClick just like
    // the back and tag icons. onViewClick must tell all five views apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_title_title, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_title, "field 'tvTitle'", TextView.class);
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClick'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    view2131558672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llMsgMenu = Utils.findRequiredViewAsType(source, R.id.ll_msg_menu, "field 'llMsgMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_msg_delete, "field 'btnMsgDelete' and method 'onViewClick'");
    target.btnMsgDelete = Utils.castView(view, R.id.btn_msg_delete, "field 'btnMsgDelete'", Button.class);
    view2131558677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Select-all gets a listener but no activity field, so the activity can reach it only through
    // the view that onViewClick receives.
    view = Utils.findRequiredView(source, R.id.btn_msg_select_all, "method 'onViewClick'");
    view2131558676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.rlTitleLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivTag = null;
    target.llMsgMenu = null;
    target.btnMsgDelete = null;

    // Listeners are detached in the order the views were bound, not the field declaration order.
    // The order has no effect, since each view is handled on its own.
    view2131558671.setOnClickListener(null);
    view2131558671 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558672.setOnClickListener(null);
    view2131558672 = null;
    view2131558677.setOnClickListener(null);
    view2131558677 = null;
    view2131558676.setOnClickListener(null);
    view2131558676 = null;

    this.target = null;
  }
}
