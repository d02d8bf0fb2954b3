/*
 * Pairs a model that checks service accounting by VIN and service code with a view that receives
 * the result alongside a CarRemoteServiceItem, which the model call does not carry.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;

import org.jetbrains.annotations.NotNull;

public interface MainDiagnoseContract {

    interface View extends BaseView {

        void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item);

    }

    interface Model {

        void serviceAccountingCheck(@NotNull String vin, @NotNull String serviceCode, BaseResponseCallback<ServiceAccountingResponse> callback);
    }
}
