/*
 * Receives download progress as read and total counts plus a done flag.
 */
package com.quarero.jmc.core.model.api.service;

/**
 *
 * 文件下载进度监听
 *
 * @Filename DownloadProgressListener.java
 */
public interface DownloadProgressListener {

    void onLoading(long read, long total, boolean done);
}
