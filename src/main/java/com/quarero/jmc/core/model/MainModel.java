/*
 * Backs the main screen's server calls: vehicle control, status and location reads, push binding,
 * and vehicle, service and message lookups. Each method fills a parameter map, plus a request
 * entity for POSTs with a body, and hands both to the common service delegate with the caller's
 * callback, which receives the typed response. The methods share only the delegate and cache
 * fetched in the constructor. Control takes two calls: requestControl submits a command, and
 * pollingControlResult later asks for its outcome by operation id.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.request.SnapshotRequest;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.BindMqttServerResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.MessageUnReadCountResponse;
import com.quarero.jmc.core.model.entity.response.ModelServicesResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.util.DeviceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel<ServiceManager, CacheManager> implements MainContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public MainModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both fields are read from the managers stored by the superclass constructor, which makes
        // them available to every method below.
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, BaseResponseCallback<VehicleControlResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // The PIN goes as a parameter, while the VIN, op type and op travel in the body.
        parasm.put("pin", pin);
        CarControlRequest request = new CarControlRequest();
        request.setOp(op);
        request.setOpType(opType);
        request.setVin(vin);
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/control", parasm,request,  callback);
    }

    @Override
    public void pollingControlResult(String operationid, BaseResponseCallback<VehicleControlResultResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("operationid", operationid);
        // An empty body is posted, so the operation id parameter alone names the command being
        // polled.
        CarControlRequest request = new CarControlRequest();
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/polling", parasm,request,  callback);
    }

    @Override
    public void getVehicleSnapshotData(String vin, String sort, String statusCode, final BaseResponseCallback<CarSnapshotResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // signt carries the current time in milliseconds as a decimal string, so its value changes
        // from call to call as time passes.
        parasm.put("signt", Calendar.getInstance().getTimeInMillis()+"");
        SnapshotRequest request = new SnapshotRequest();
        request.setVin(vin);
        request.setStatusCode(statusCode);
        request.setSort(sort);
        // This uses the same SnapshotRequest shape as the DTC call below; only the endpoint path
        // and response type differ.
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/condition/getSnapshot", parasm,request,  callback);
    }

    @Override
    public void getVehicleLocation(String vin,  BaseResponseCallback<CarLocationResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("uniqueId", vin);
        mCommonServiceDalegate.executeGet("location/public/location/getLastLocation", parasm, callback);
    }

    @Override
    public void getVehicleDTCData(String vin, String sort, String statusCode, final BaseResponseCallback<EcuDatasResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // Built like getVehicleSnapshotData, but aimed at the dtc path and parsed as
        // EcuDatasResponse.
        parasm.put("signt", Calendar.getInstance().getTimeInMillis()+"");
        SnapshotRequest request = new SnapshotRequest();
        request.setVin(vin);
        request.setStatusCode(statusCode);
        request.setSort(sort);
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/dtc/getSnapshot", parasm,request, callback);
    }

    @Override
    public void getVehicleAllSnapshot(String vin, String statusCode, BaseResponseCallback<VehicleStatusResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("signt", Calendar.getInstance().getTimeInMillis()+"");
        // No sort is set here, unlike the two snapshot calls above.
        SnapshotRequest request = new SnapshotRequest();
        request.setVin(vin);
        request.setStatusCode(statusCode);
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/snapshot/getAllSnapshot", parasm, request, callback);
    }

    @Override
    public void bindToMqttServer(BaseResponseCallback<BindMqttServerResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // channelId is sent as an empty string. The third-party user id is this device's id, and
        // the own user id is whatever UserContext.aid holds at the moment of the call.
        parasm.put("channelId", "");
        parasm.put("thirdUserId", DeviceUtils.getDeviceId(WEApplication.getContext()));
        parasm.put("ownUserId",UserContext.aid);
        parasm.put("pushType", "TIMA");
        parasm.put("deviceType", "ANDROID");
        parasm.put("appKey", HttpContext.push_appkey);
        parasm.put("applicationId", "jmc_application_id");
        mCommonServiceDalegate.executePostMap("commonpush/pushServer/bind", null, parasm, callback);
    }

    @Override
    public void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback) {
        // null stands in for the parameter map because this request sends none.
        mCommonServiceDalegate.executeGet("vehicle-customer/vehicle/getVehiclesByToken", null, callback);

    }

    @Override
    public void getModelServicebyVin(String vin, BaseResponseCallback<ModelServicesResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("vin", vin);
        // The VIN is the only parameter.
        mCommonServiceDalegate.executeGet("vehicle-customer/modelService/getListModelServiceByVin",  parasm,callback);
    }

    @Override
    public void geoToAddress(double lat, double lng, BaseResponseCallback<AddressResponse> callback ) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "test");
        params.put("password", "test");
        params.put("action", "getreversergcinfo");
        // Dropping "-" sends only magnitudes, so a longitude of -73.9 becomes "73.9".
        params.put("lat", String.valueOf(lat).replace("-", ""));
        params.put("lng", String.valueOf(lng).replace("-", ""));

        // The address lookup uses its own base URL from HttpContext, passed to executeGetWithUrl
        // with the service path.
        String addressUrl = HttpContext.mapAddressUrl;
        mCommonServiceDalegate.executeGetWithUrl(addressUrl, "JLTMService/service/BaseService", params, callback);
    }

    @Override
    public void getTServiceCreatedTime(String vin, BaseResponseCallback<BaseResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends status OPENED and the VIN to the same path that getMessageUnReadCount uses below,
        // and hands back a plain BaseResponse.
        params.put("status", "OPENED");
        params.put("vin", vin);
        mCommonServiceDalegate.executeGet("message-center/messageCenter/getMessageUnReadCount", params, callback);
    }

    @Override
    public void getMessageUnReadCount(long createdTime, BaseResponseCallback<MessageUnReadCountResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // createdTime goes out as its decimal string, so 0 is sent as "0".
        params.put("createdTime", createdTime+"");
        mCommonServiceDalegate.executeGet("message-center/messageCenter/getMessageUnReadCount", params, callback);
    }

    @Override
    public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vin", vin);
        // sids is passed through unchanged, just as in the other models' copies of this check.
        params.put("sids", sids);
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", params, callback);

    }

}
