/*
 * Connects an AutoQueryTypeFuelJH476Activity10 to the views under a given root. The constructor
 * resolves each resource id to a view and writes it into the activity field of the same name, and
 * unbind sets all of those fields back to null. No click handlers are attached, so the activity is
 * the only state the binding keeps. The activity may use the fields only between the constructor
 * and unbind, and unbind may be called just once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

/**
 * The bound type is generic so that a subclass of the activity can be passed; each field written
 * here must be non-private and reachable through T.
 */
public class AutoQueryTypeFuelJH476Activity10_ViewBinding<T extends AutoQueryTypeFuelJH476Activity10> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on unbind clearing
     * it.
     */
    protected T target;

    @UiThread
    public AutoQueryTypeFuelJH476Activity10_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // under source or the view found is not of the given class. The first absent view
        // therefore stops binding, and every later field stays unset.
        target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
        target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
        // The car info list is only stored here; its adapter and layout manager are left to the
        // activity.
        target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
        // Slots 1 to 10 each bind four views: a pressure TextView with its LinearLayout and a
        // temperature TextView with its LinearLayout. That gives 40 slot fields, or 43 with the
        // three above.
        target.tvPressureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_1, "field 'tvPressureValue1'", TextView.class);
        target.llPressureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_1, "field 'llPressureValue1'", LinearLayout.class);
        target.tvTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_1, "field 'tvTemperatureValue1'", TextView.class);
        target.llTemperatureValue1 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_1, "field 'llTemperatureValue1'", LinearLayout.class);
        // Slots 3 and 4 are bound before slot 2. Each call is independent, so when all the views
        // exist the order changes nothing; it only decides which missing view is reported first.
        target.tvPressureValue3 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_3, "field 'tvPressureValue3'", TextView.class);
        target.llPressureValue3 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_3, "field 'llPressureValue3'", LinearLayout.class);
        target.tvTemperatureValue3 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_3, "field 'tvTemperatureValue3'", TextView.class);
        target.llTemperatureValue3 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_3, "field 'llTemperatureValue3'", LinearLayout.class);
        target.tvPressureValue4 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_4, "field 'tvPressureValue4'", TextView.class);
        target.llPressureValue4 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_4, "field 'llPressureValue4'", LinearLayout.class);
        target.tvTemperatureValue4 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_4, "field 'tvTemperatureValue4'", TextView.class);
        target.llTemperatureValue4 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_4, "field 'llTemperatureValue4'", LinearLayout.class);
        target.tvPressureValue2 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_2, "field 'tvPressureValue2'", TextView.class);
        target.llPressureValue2 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_2, "field 'llPressureValue2'", LinearLayout.class);
        target.tvTemperatureValue2 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_2, "field 'tvTemperatureValue2'", TextView.class);
        target.llTemperatureValue2 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_2, "field 'llTemperatureValue2'", LinearLayout.class);
        target.tvPressureValue5 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_5, "field 'tvPressureValue5'", TextView.class);
        target.llPressureValue5 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_5, "field 'llPressureValue5'", LinearLayout.class);
        target.tvTemperatureValue5 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_5, "field 'tvTemperatureValue5'", TextView.class);
        target.llTemperatureValue5 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_5, "field 'llTemperatureValue5'", LinearLayout.class);
        target.tvPressureValue6 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_6, "field 'tvPressureValue6'", TextView.class);
        target.llPressureValue6 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_6, "field 'llPressureValue6'", LinearLayout.class);
        target.tvTemperatureValue6 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_6, "field 'tvTemperatureValue6'", TextView.class);
        target.llTemperatureValue6 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_6, "field 'llTemperatureValue6'", LinearLayout.class);
        target.tvPressureValue7 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_7, "field 'tvPressureValue7'", TextView.class);
        target.llPressureValue7 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_7, "field 'llPressureValue7'", LinearLayout.class);
        target.tvTemperatureValue7 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_7, "field 'tvTemperatureValue7'", TextView.class);
        target.llTemperatureValue7 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_7, "field 'llTemperatureValue7'", LinearLayout.class);
        target.tvPressureValue8 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_8, "field 'tvPressureValue8'", TextView.class);
        target.llPressureValue8 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_8, "field 'llPressureValue8'", LinearLayout.class);
        target.tvTemperatureValue8 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_8, "field 'tvTemperatureValue8'", TextView.class);
        target.llTemperatureValue8 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_8, "field 'llTemperatureValue8'", LinearLayout.class);
        target.tvPressureValue9 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_9, "field 'tvPressureValue9'", TextView.class);
        target.llPressureValue9 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_9, "field 'llPressureValue9'", LinearLayout.class);
        target.tvTemperatureValue9 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_9, "field 'tvTemperatureValue9'", TextView.class);
        target.llTemperatureValue9 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_9, "field 'llTemperatureValue9'", LinearLayout.class);
        // Slot 10 follows the same id and field naming with the suffix 10. Any added slot needs a
        // matching id in the layout, a field in the activity, a line here and a line in unbind.
        target.tvPressureValue10 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_value_10, "field 'tvPressureValue10'", TextView.class);
        target.llPressureValue10 = Utils.findRequiredViewAsType(source, R.id.ll_pressure_value_10, "field 'llPressureValue10'", LinearLayout.class);
        target.tvTemperatureValue10 = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value_10, "field 'tvTemperatureValue10'", TextView.class);
        target.llTemperatureValue10 = Utils.findRequiredViewAsType(source, R.id.ll_temperature_value_10, "field 'llTemperatureValue10'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The fields are cleared in the same order they were bound, with slot 2 after slot 4. This
        // list must name every field set in the constructor, or the activity keeps references to
        // those views after unbind.
        target.myTimaTitleView = null;
        target.tvCarConditionDate = null;
        target.rvCarInfo = null;
        target.tvPressureValue1 = null;
        target.llPressureValue1 = null;
        target.tvTemperatureValue1 = null;
        target.llTemperatureValue1 = null;
        target.tvPressureValue3 = null;
        target.llPressureValue3 = null;
        target.tvTemperatureValue3 = null;
        target.llTemperatureValue3 = null;
        target.tvPressureValue4 = null;
        target.llPressureValue4 = null;
        target.tvTemperatureValue4 = null;
        target.llTemperatureValue4 = null;
        target.tvPressureValue2 = null;
        target.llPressureValue2 = null;
        target.tvTemperatureValue2 = null;
        target.llTemperatureValue2 = null;
        target.tvPressureValue5 = null;
        target.llPressureValue5 = null;
        target.tvTemperatureValue5 = null;
        target.llTemperatureValue5 = null;
        target.tvPressureValue6 = null;
        target.llPressureValue6 = null;
        target.tvTemperatureValue6 = null;
        target.llTemperatureValue6 = null;
        target.tvPressureValue7 = null;
        target.llPressureValue7 = null;
        target.tvTemperatureValue7 = null;
        target.llTemperatureValue7 = null;
        target.tvPressureValue8 = null;
        target.llPressureValue8 = null;
        target.tvTemperatureValue8 = null;
        target.llTemperatureValue8 = null;
        target.tvPressureValue9 = null;
        target.llPressureValue9 = null;
        target.tvTemperatureValue9 = null;
        target.llTemperatureValue9 = null;
        target.tvPressureValue10 = null;
        target.llPressureValue10 = null;
        target.tvTemperatureValue10 = null;
        target.llTemperatureValue10 = null;

        // Dropping the activity reference lets it be collected even if the caller keeps this
        // Unbinder, and it makes the check above fail on a second unbind.
        this.target = null;
    }
}
