/*
 * Binds the two views the activity needs: the constructor finds each id in the source view and
 * assigns it to the activity's field. A missing id or wrong type makes the lookup fail. unbind
 * clears both fields and the target, so a second call throws IllegalStateException.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class VehiclesSelectActivity_ViewBinding<T extends VehiclesSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VehiclesSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
        target.lvCarCategory = Utils.findRequiredViewAsType(source, R.id.lv_car_category, "field 'lvCarCategory'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTimaTitleView = null;
        target.lvCarCategory = null;

        this.target = null;
    }
}
