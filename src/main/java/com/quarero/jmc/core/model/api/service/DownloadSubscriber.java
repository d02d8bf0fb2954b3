package com.quarero.jmc.core.model.api.service;

import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.util.FileUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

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
    // The body is read and written on an io thread; the callback is told on the main thread.
    private final Scheduler.Worker mainThread = AndroidSchedulers.mainThread().createWorker();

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

            mainThread.schedule(() -> downloadCallback.onError(e));
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {

        if (downloadCallback != null) {

            InputStream is = responseBody.byteStream();

            //将输入流转换为文件
            boolean written = FileUtils.inputStreamToFile(is, storagePath);

            //移除文件下载进度监听
            WEApplication.getApplication().setDownloadProgressListener(null);

            // The status is FAILED when the file could not be written whole, e.g. a cut connection.
            DownloadFileResponse response = new DownloadFileResponse();
            response.setStatus((written ? BaseResponse.Status.SUCCESS : BaseResponse.Status.FAILED).getStatus());

            DownloadFileResponse.FileInfo fileInfo = new DownloadFileResponse.FileInfo();
            fileInfo.setFilePath(storagePath);
            response.setFileInfo(fileInfo);

            mainThread.schedule(() -> downloadCallback.onNext(response));
        }
    }
}
