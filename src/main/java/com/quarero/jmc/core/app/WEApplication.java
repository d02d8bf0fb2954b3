/*
 * Builds the application-wide dependency graph once at startup and then sets up the database. The
 * HTTP client gets an interceptor that wraps every response body so its reads can be counted. Each
 * count goes to whichever DownloadProgressListener is set at the moment a chunk is read, posted to
 * the main looper through one shared Handler. Callers reach the graph through
 * getApplication().getAppComponent(), which stays null until onCreate has run.
 */
package com.quarero.jmc.core.app;

import android.os.Handler;
import android.os.Looper;

import com.quarero.arms.base.BaseApplication;
import com.quarero.arms.di.module.AppModule;
import com.quarero.arms.di.module.ClientModule;
import com.quarero.arms.di.module.ImageModule;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAppComponent;
import com.quarero.jmc.core.dao.AbstractDatabaseManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.service.DownloadProgressListener;
import com.quarero.jmc.core.module.CacheModule;
import com.quarero.jmc.core.module.ServiceModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class WEApplication extends BaseApplication {
    private AppComponent mAppComponent;
    private DownloadProgressListener mDownloadProgressListener;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whichever thread reads the
     * body.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        // The progress interceptor is handed to ClientModule with the base URL, so network calls
        // made through this component pass through it.
        mAppComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .clientModule(new ClientModule(HttpContext.baseUrl, new ProgressInterceptor()))
                .serviceModule(new ServiceModule())
                .cacheModule(new CacheModule())
                .imageModule(new ImageModule())
                .build();
        // Runs after the component is built, so the graph already exists when the database is set
        // up.
        AbstractDatabaseManager.initDatabase(this);
    }

    public static WEApplication getApplication() {
        // The cast assumes the context that BaseApplication returns is this class.
        return (WEApplication) getContext();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The listener told how far the body of a response has been read; null for none.
     */
    public void setDownloadProgressListener(DownloadProgressListener listener) {
        this.mDownloadProgressListener = listener;
    }

    /**
     * Reports the reading of each response body, on the main thread, to the download progress
     * listener set at the time.
     */
    private class ProgressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // newBuilder keeps status and headers and swaps only the body for the counting
            // wrapper.
            return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
        }
    }

    /**
     * Passes type and length through to the wrapped body and adds counting only on the read path.
     */
    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body) {
            this.mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one buffer and one running
            // total.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At end of stream read returns -1, which must not be added. For example,
                        // reads of 8192, 8192 and then -1 leave totalRead at 16384.
                        totalRead += read != -1 ? read : 0;
                        // Read once into a local, so the null check and the posted call use the
                        // same listener even if it is replaced meanwhile.
                        DownloadProgressListener listener = mDownloadProgressListener;
                        if (listener != null) {
                            // Bodies are read on io threads; the listener shows the progress.
                            long progress = totalRead;
                            // totalRead is copied first because the lambda runs later, after more
                            // reads may have changed it. The last argument is true only for the
                            // end-of-stream read, and contentLength is -1 when OkHttp does not
                            // know the length.
                            mMainHandler.post(() -> listener.onLoading(progress, mBody.contentLength(), read == -1));
                        }
                        return read;
                    }
                });
            }
            return mSource;
        }
    }
}
