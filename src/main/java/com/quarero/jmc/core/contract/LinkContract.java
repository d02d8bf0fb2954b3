/*
 * Pairs a view with no methods of its own with a model that sends an account and a data string to
 * updateLinkMan.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;

public interface LinkContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
    }

    interface Model {
        void updateLinkMan(String account,String data, BaseResponseCallback<BaseResponse> callback);
    }
}
