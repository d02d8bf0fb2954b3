/*
 * Pairs a model that submits feedback content with an account and phone number with a view that is
 * told of success through a method with no arguments.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;

public interface FeedBackContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
        void onSuccess();
    }

    interface Model {
        void feedBack(String account, String content, String phoneNumber, BaseResponseCallback<BaseResponse> callback);
    }
}
