/*
 * Parses a vehicle-status reply into a VehicleStatusResponse. First it checks the reply's "status"
 * field. An error status copies the error fields, and a no-data status counts as success with no
 * result. A success status flattens the "result" array into a list, with each entry converted
 * through GsonUtils.
 */
package com.quarero.jmc.core.util;

import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 获取车辆状态数据实体类
     *
     * @param jsonString
     * @return
     * @throws JSONException
     */
    public static VehicleStatusResponse getVehicleStatusResponse(String jsonString) throws JSONException {
        // 创建车辆状态实体类
        VehicleStatusResponse tsm = new VehicleStatusResponse();
        List<VehicleStatusResponse.VehicleStatus> result = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(jsonString);
        // 判断提交状态
        if (jsonObject.has("status")) {
            String status = jsonObject.optString("status");
            // Status comparisons ignore case. Any status other than SUCCESS or NO_DATA is passed
            // through with errorCode and errorMessage, when those fields are present.
            if (!status.equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                if (status.equalsIgnoreCase(BaseResponse.Status.NO_DATA.getStatus())) {
                    // 设置提交状态 SUCCESS
                    tsm.setStatus(BaseResponse.Status.SUCCESS.getStatus());
                    return tsm;
                } else {
                    // 设置提交状态
                    tsm.setStatus(status);
                    // 设置提交错误编码
                    if (jsonObject.has("errorCode")) {
                        tsm.setErrorCode(jsonObject.optString("errorCode"));
                    }
                    // 设置提交错误信息
                    if (jsonObject.has("errorMessage")) {
                        tsm.setErrorMessage(jsonObject.optString("errorMessage"));
                    }
                }
                return tsm;
            }
            // 设置提交状态
            tsm.setStatus(status);
            // Null is returned when "status" is missing, or when it is SUCCESS but "result" is
            // absent or empty.
            if (jsonObject.has("result")) {
                JSONArray jsonArrayResult = jsonObject.optJSONArray("result");
                int length = jsonArrayResult.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObjectItem = jsonArrayResult.optJSONObject(i);
                        // Every key of every array element becomes its own entry. For example,
                        // [{"a":{…},"b":{…}},{"c":{…}}] yields three VehicleStatus objects. A
                        // value that is not a JSON object makes the cast throw ClassCastException.
                        Iterator<String> iterator = jsonObjectItem.keys();
                        while (iterator.hasNext()) {
                            String key = String.valueOf(iterator.next());
                            JSONObject value = (JSONObject) jsonObjectItem.get(key);
                            VehicleStatusResponse.VehicleStatus statusBean = GsonUtils.fromJson(value.toString(), VehicleStatusResponse.VehicleStatus.class);
                            result.add(statusBean);
                        }

                    }
                    tsm.setResult(result);
                    return tsm;
                }
            }
        }
        return null;
    }
}
