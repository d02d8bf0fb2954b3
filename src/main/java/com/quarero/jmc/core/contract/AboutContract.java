/*
 * Pairs a view that receives an UpdateResponse through updateVersion with a model whose
 * checkVersion takes an account and delivers its result to a BaseResponseCallback of that same
 * type.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;

public interface AboutContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
        void updateVersion(UpdateResponse updateResponse);
    }

    interface Model {
        void checkVersion(String account,BaseResponseCallback<UpdateResponse> callback);
    }
}
