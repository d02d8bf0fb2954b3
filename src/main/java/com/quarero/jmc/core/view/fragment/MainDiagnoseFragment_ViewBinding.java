/*
 * Binds the views of a MainDiagnoseFragment for Butter Knife: the constructor looks up the
 * background layout, the score text and the distance row in the source view, stores them on the
 * target, and forwards debounced clicks on the distance row to target.onViewClicked. unbind must
 * be called at most once; it nulls the target's fields and detaches the click listener.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class MainDiagnoseFragment_ViewBinding<T extends MainDiagnoseFragment> implements Unbinder {
  protected T target;

  private View rlDistanceStateView;

  @UiThread
  public MainDiagnoseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.all = Utils.findRequiredViewAsType(source, R.id.all_car_bg, "field 'all'", RelativeLayout.class);
    target.tvCheckupScore = Utils.findRequiredViewAsType(source, R.id.tv_checkup_score, "field 'tvCheckupScore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_distance_state, "field 'rlDistanceState' and method 'onViewClicked'");
    target.rlDistanceState = Utils.castView(view, R.id.rl_distance_state, "field 'rlDistanceState'", LinearLayout.class);
    // Kept so that unbind can remove the click listener after the target's own field has been
    // nulled.
    rlDistanceStateView = view;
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
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.all = null;
    target.tvCheckupScore = null;
    target.rlDistanceState = null;

    rlDistanceStateView.setOnClickListener(null);
    rlDistanceStateView = null;

    this.target = null;
  }
}
