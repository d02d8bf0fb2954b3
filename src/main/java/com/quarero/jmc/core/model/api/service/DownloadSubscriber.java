package com.quarero.jmc.core.model.api.service;

import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.util.FileUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 *
 * 下载文件请求订阅
 *
 * @Filename DownloadSubscriber.java
 */
public class DownloadSubscriber extends Subscriber<ResponseBody> {

    //请求数据回调接口
    private DownloadResponseCallback downloadCallback;
    //文件地址
    private String storagePath;

    /**
     * Creating the subscriber replaces the application-wide progress listener, so only the most
     * recent download reports progress.
     */
    public DownloadSubscriber(DownloadResponseCallback downloadCallback, String storagePath) {

        this.downloadCallback = downloadCallback;
        this.storagePath = storagePath;

        //注册文件下载进度监听
        WEApplication.getApplication().setDownloadProgressListener(downloadCallback);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        if (downloadCallback != null) {

            downloadCallback.onError(e);
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {

        if (downloadCallback != null) {

            InputStream is = responseBody.byteStream();

            //将输入流转换为文件
            FileUtils.inputStreamToFile(is, storagePath);

            //移除文件下载进度监听
            WEApplication.getApplication().setDownloadProgressListener(null);

            // The callback's status is set to SUCCESS without checking the result of the file
            // write.
            DownloadFileResponse response = new DownloadFileResponse();
            response.setStatus(BaseResponse.Status.SUCCESS.getStatus());

            DownloadFileResponse.FileInfo fileInfo = new DownloadFileResponse.FileInfo();
            fileInfo.setFilePath(storagePath);
            response.setFileInfo(fileInfo);

            downloadCallback.onNext(response);
        }
    }
}
