/*
 * Defines a view and model for hotspot control through vehicle commands. The model sends a command
 * in a short or long form and polls its result by requestId. The view's only method, updateDb,
 * takes no arguments.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import org.jetbrains.annotations.NotNull;

public interface HotSpotContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        void updateDb();
    }

    interface Model {
        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);

        /**
         * Adds controlType, controlContent, controlPwdType and controlPwd to the VIN, token, code
         * and parameters of the shorter overload. Both overloads answer through the same
         * VehicleControlResponse callback type.
         */
        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            @NotNull String controlType,
                            @NotNull String controlContent,
                            @NotNull String controlPwdType,
                            @NotNull String controlPwd,
                            BaseResponseCallback<VehicleControlResponse> callback);

        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);
    }
}
