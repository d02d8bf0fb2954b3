/*
 * Sends vehicle-control commands, including hotspot settings, to the vehicle-control service and
 * polls for their outcome, all through the shared delegate. Two requestControl overloads post to
 * the same control endpoint with the PIN in the parameter map: one sends a plain
 * CarControlRequest, the other a CarHotControlRequest that also carries the hotspot settings in an
 * extend-attribute map. pollingControlResult posts an operation id to the polling endpoint to ask
 * for a command's result.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.request.CarHotControlRequest;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import java.util.HashMap;
import java.util.Map;

public class HotSpotModel extends BaseModel<ServiceManager, CacheManager> implements HotSpotContract.Model {


    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public HotSpotModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, final BaseResponseCallback<VehicleControlResponse> response) {
        Map<String, String> map = new HashMap<>();
        // The PIN travels in the parameter map, separate from the entity with operation, type and
        // VIN.
        map.put("pin", pin);
        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setOp(op);
        carControlRequest.setOpType(opType);
        carControlRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity(
                "vehicle-control/public/control/control",
                map,
                carControlRequest,
                response
        );
    }

    /**
     * 热点控制，扩展属性: 10 wifi 名称, 11 wifi 模式, 12 wifi 密码, 13 开关
     *
     * @param pin    密码
     * @param vin    车架号
     */
    @Override
    public void requestControl(String pin, String vin, String opType, String op, String onoff, String ssid, String pwd, String mode, final BaseResponseCallback<VehicleControlResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("pin", pin);
        CarHotControlRequest carHotControlRequest = new CarHotControlRequest();
        carHotControlRequest.setOp(op);
        carHotControlRequest.setOpType(opType);
        carHotControlRequest.setVin(vin);
        // All four values are put in even when null, since HashMap accepts null values; the keys
        // are fixed strings, so their insertion order has no effect.
        Map<String, String> entendmap = new HashMap<>();
        entendmap.put("10", ssid);
        entendmap.put("12", pwd);
        entendmap.put("11", mode);
        entendmap.put("13", onoff);
        // The same op, opType and VIN fields are set as in the plain overload; the hotspot
        // settings travel only in this map.
        carHotControlRequest.setExtendAttribute(entendmap);
        mCommonServiceDalegate.executePostEntity(
                "vehicle-control/public/control/control",
                map,
                carHotControlRequest,
                response
        );
    }

    /**
     * @参数 operationid 操作记录ID
     * @作用返回车辆控制结果
     */
    @Override
    public void pollingControlResult(String operationid, final BaseResponseCallback<VehicleControlResultResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("operationid", operationid);
        // The entity is empty; only the operation id in the parameter map identifies which command
        // to report on.
        CarControlRequest carControlRequest = new CarControlRequest();
        mCommonServiceDalegate.executePostEntity(
                "vehicle-control/public/control/polling",
                map,
                carControlRequest,
                response
        );
    }
}
