/*
 * Declares a view and model with no methods beyond BaseView's.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;

public interface DriverAnalysisContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {


    }

    interface Model {

    }
}
