package com.quarero.jmc.core.model.api.service;

/**
 *
 * 下载文件请求回调接口
 *
 * <p>DownloadSubscriber在创建时将其注册为WEApplication的下载进度监听，
 * 并在onNext中取消注册。
 * </p>
 *
 * @Filename DownloadResponseCallback.java
 */
public abstract class DownloadResponseCallback<T> implements BaseResponseCallback<T>, DownloadProgressListener {



}
