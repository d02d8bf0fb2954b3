/*
 * Starts BackendStub, takes the WEApplication that Robolectric created and sends a GET for an
 * unknown path through the service delegate of the component the application built. It then waits
 * for the callback's error path and checks that the stub's failure reaches onError as an
 * ApiException carrying the code and text the stub sent.
 */
package com.quarero.jmc.core.app;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.exception.ApiException;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.server.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WEApplicationTest {

    /**
     * The component that the application builds at start sends requests to the backend named by
     * config.properties, and a FAILED envelope comes back to the caller as an ApiException.
     */
    @Test
    public void appComponentSendsRequestsToTheConfiguredBackend() throws Exception {
        BackendStub.start();
        WEApplication application = (WEApplication) RuntimeEnvironment.getApplication();
        // A one-slot array lets the anonymous callback hand its error out, since a captured local
        // must be effectively final.
        final Throwable[] error = new Throwable[1];

        application.getAppComponent().serviceManager().getCommonServiceDalegate().executeGetNoMock(
                "base/unknown", new HashMap<String, String>(), new BaseResponseCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                    }
                });

        // The reply comes back asynchronously, so Await polls until onError has filled the slot; a
        // success would leave it empty.
        Await.until(() -> error[0] != null);
        assertEquals("404", ((ApiException) error[0]).getErrorCode());
        assertEquals("no such path: base/unknown", error[0].getMessage());
    }
}
