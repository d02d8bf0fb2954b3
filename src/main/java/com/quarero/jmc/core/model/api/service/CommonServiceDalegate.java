/*
 * Front door for the app's requests: most execute methods first check for a mock login, which
 * answers from bundled JSON, then check the network, sign the query parameters and call
 * CommonService. Results reach BaseSubscriber on the main thread after the request runs on an io
 * thread; downloads instead use DownloadSubscriber with no switch to the main thread. signParams
 * stores its result in the allQueryParams field and the service call made right after reads that
 * field, so signing must come first. Mock and no-network outcomes reach the callback
 * synchronously, on the caller's thread.
 */
package com.quarero.jmc.core.model.api.service;

import android.text.TextUtils;

import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.exception.ApiException;
import com.quarero.jmc.core.exception.HttpException;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.UploadFileResponse;
import com.quarero.jmc.core.util.AssetsUtils;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.util.NetworkUtils;
import com.quarero.jmc.core.util.SignUtils;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通用接口请求服务
 *
 * @Filename CommonServiceDalegate.java
 */
public class CommonServiceDalegate {

    /**
     * The signed parameters of the latest request: each signed request builds a map of its own, so
     * concurrent calls on the same instance keep their own parameters.
     */
    private CommonService mCommonService;
    /**
     * Replaced by a new map on every signParams call; each execute method passes whatever the
     * field holds at the moment of its service call, and the setter can replace it from outside.
     */
    private Map<String, String> allQueryParams = new HashMap<>();

    @Inject
    public CommonServiceDalegate(CommonService commonService) {
        this.mCommonService = commonService;
    }

    public Map<String, String> getAllQueryParams() {
        return allQueryParams;
    }

    public void setAllQueryParams(Map<String, String> allQueryParams) {
        this.allQueryParams = allQueryParams;
    }

    /**
     * Shared by every non-download request: subscription and unsubscription run on an io thread
     * and results are observed on the Android main thread, so callbacks run there.
     */
    private final Observable.Transformer transformer = new Observable.Transformer() {

        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Get请求，不使用Mock数据
     *
     * @param path
     * @param queryParams
     * @param callback
     */
    public void executeGetNoMock(String path, Map<String, String> queryParams, BaseResponseCallback callback) {

        // No mock check here, so this request goes to the network even for a mock login.
        if (isNetworkAvailable(callback)) {

            this.signParams(path, queryParams);

            mCommonService.executeGet(path, allQueryParams).compose(transformer).subscribe(new BaseSubscriber(callback));
        }
    }

    /**
     * Get请求
     *
     * @param path
     * @param queryParams
     * @param callback
     */
    public void executeGet(String path, Map<String, String> queryParams, BaseResponseCallback callback) {

        // A mock login makes this false after the callback has already been answered from asset
        // data.
        if (!isMockUser(path, callback)) {

            if (isNetworkAvailable(callback)) {

                this.signParams(path, queryParams);

                mCommonService.executeGet(path, allQueryParams).compose(transformer).subscribe(new BaseSubscriber(callback));
            }

        }
    }

    /**
     * Get请求
     *
     * @param url
     * @param path
     * @param queryParams
     * @param callback
     */
    public void executeGetWithUrl(String url, String path, Map<String, String> queryParams, BaseResponseCallback callback) {

        // path is used only to find mock data; the real request goes to url with the caller's
        // parameters as given, unsigned.
        if (!isMockUser(path, callback)) {

            if (isNetworkAvailable(callback)) {

                mCommonService.executeGetWithUrl(url, queryParams).compose(transformer).subscribe(new BaseSubscriber(callback));
            }
        }
    }

    /**
     * Post请求，不使用Mock
     *
     * @param path
     * @param queryParams
     * @param callback
     */
    public void executePostMapNoMock(String path, Map<String, String> queryParams, Map<String, String> bodyParams, BaseResponseCallback callback) {


        // As with executeGetNoMock, a mock login does not stop this form post.
        if (isNetworkAvailable(callback)) {

            this.signParams(path, queryParams);

            mCommonService.executePostMap(path, allQueryParams, bodyParams).compose(transformer).subscribe(new BaseSubscriber(callback));
        }
    }

    /**
     * Post请求
     *
     * @param path
     * @param queryParams
     * @param bodyParams
     * @param callback
     */
    public void executePostMap(String path, Map<String, String> queryParams, Map<String, String> bodyParams, BaseResponseCallback callback) {

        if (!isMockUser(path, callback)) {

            if (isNetworkAvailable(callback)) {

                this.signParams(path, queryParams);

                mCommonService.executePostMap(path, allQueryParams, bodyParams).compose(transformer).subscribe(new BaseSubscriber(callback));
            }
        }
    }

    /**
     * Post请求
     *
     * @param path
     * @param queryParams
     * @param baseRequest
     * @param callback
     */
    public void executePostEntity(String path, Map<String, String> queryParams, Object baseRequest, BaseResponseCallback callback) {

        if (!isMockUser(path, callback)) {

            if (isNetworkAvailable(callback)) {

                this.signParams(path, queryParams);

                mCommonService.executePostEntity(path, allQueryParams, baseRequest).compose(transformer).subscribe(new BaseSubscriber(callback));
            }
        }
    }

    /**
     * Post请求
     *
     * @param path
     * @param queryParams
     * @param baseRequest
     * @param callback
     */
    public void executePostEntity2(String path, Map<String, String> queryParams, Object baseRequest, BaseResponseCallback callback) {

        if (!isMockUser(path, callback)) {

            if (isNetworkAvailable(callback)) {

                this.signParams(path, queryParams);

                mCommonService.executePostEntity2(path, allQueryParams, baseRequest).compose(transformer).subscribe(new BaseSubscriber(callback));
            }
        }
    }

    /**
     * 用户头像上传
     *
     * @param path
     * @param avatar
     * @param callback
     */
    public void executeUploadFile(String path, File avatar, BaseResponseCallback<UploadFileResponse> callback) {


        // Uploads skip the mock and network checks; signing with null sends only appkey, the token
        // when set, and sign.
        this.signParams(path, null);

        RequestBody requestAvatar = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                avatar);

        // The form field is named file and carries the file's own name, with the body sent as
        // multipart/form-data.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", avatar.getName(), requestAvatar);

        mCommonService.executeUploadFile(path, allQueryParams, filePart).compose(transformer).subscribe(new BaseSubscriber(callback));
    }

    /**
     * 文件下载
     *
     * @param fileUrl
     * @param callback
     */
    public void executeDownloadFile(String fileUrl, DownloadResponseCallback callback) {

        // The stored name is everything after the last slash: files/app.apk gives app.apk,
        // a/b.apk?v=2 gives b.apk?v=2, and text with no slash is kept whole since lastIndexOf
        // returns -1.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        String storagePath = FileUtils.getFilePath(WEApplication.getContext(), fileName);

        // Any file already at that path is deleted before the request starts, so the path holds
        // only what this download writes.
        FileUtils.deleteFile(new File(storagePath));

        // Not observed on the main thread: DownloadSubscriber writes the body where it is read.
        mCommonService.executeDownloadFile(fileUrl).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new DownloadSubscriber(callback, storagePath));
    }

    /**
     * 请求参数加密签名
     *
     * @param path        接口地址
     * @param queryParams 请求参数
     */
    private void signParams(String path, Map<String, String> queryParams) {

        // A null map is treated as empty, which lets uploads sign with no caller parameters.
        if (queryParams == null) {
            queryParams = new HashMap<String, String>();
        }

        // Copying into a fresh map leaves the caller's map unchanged; caller entries named appkey,
        // sign, or token (when a token is set) are overwritten below.
        allQueryParams = new HashMap<>();
        allQueryParams.putAll(queryParams);

        allQueryParams.put("appkey", HttpContext.appkey);

        // The token is added only when set, so requests without a token are signed without it.
        if (!TextUtils.isEmpty(UserContext.token)) {

            allQueryParams.put("token", UserContext.token);
        }

        // sign is added last: it is computed over the path plus every other parameter, appkey and
        // token included, and is not part of its own input.
        allQueryParams.put("sign", SignUtils.sign(path, allQueryParams, HttpContext.secretKey));
    }

    /**
     * 判断是否Mock用户，如果存在则直接返回模拟数据
     *
     * @param path
     * @param callback
     * @return
     */
    private boolean isMockUser(String path, BaseResponseCallback callback) {

        boolean isMock = false;

        // For a mock login this returns true even when the asset is missing, so no real request is
        // made and the callback gets error mock.1000 instead.
        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {

            isMock = true;

            // Mock data is looked up by the same path string the real request would use.
            String jsonString = AssetsUtils.getJsonString(path);

            //获取请求数据对应的类的Class对象
            Class entityClass = (Class) ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];

            if (jsonString != null) {

                // The JSON is parsed into the callback's declared type as in BaseSubscriber, but
                // with no status check: whatever the asset holds is delivered through onNext.
                if (entityClass != null) {

                    Object reponseObj = GsonUtils.fromJson(jsonString, entityClass);

                    callback.onNext(reponseObj);
                }

            } else {

                ApiException apiException = new ApiException("获取模拟用户数据失败");
                apiException.setErrorCode("mock.1000");
                callback.onError(apiException);
            }
        }

        return isMock;
    }

    /**
     * 判断网络是否可用
     */
    private boolean isNetworkAvailable(BaseResponseCallback callback) {

        boolean isAvailable;

        if (NetworkUtils.isNetworkAvailable(WEApplication.getContext())) {

            isAvailable = true;

        } else {

            isAvailable = false;

            // Failure is reported to the callback as HttpException code 1000, and the caller then
            // skips the request.
            callback.onError(new HttpException("1000", "网络连接失败，请检查网络设置"));
        }

        return isAvailable;
    }
}
