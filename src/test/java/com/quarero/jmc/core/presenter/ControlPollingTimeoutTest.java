/*
 * Drives CarWindowControlPresenter's TurnsAskingTask by hand with a model whose methods never
 * invoke their callbacks, so no command outcome ever arrives. The model counts
 * pollingControlResult calls and the view records hideLoading and showMessage calls. The test runs
 * the task 250 times to check that polling stops at its limit and that the timeout message is
 * shown.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A command whose outcome never comes: the poll ticks stop polling at the limit and report the
 * timeout once.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPollingTimeoutTest {

    @Test
    public void pollingGivesUpAfterItsTicks() throws Exception {
        // The counters live in a final array and a final list so the anonymous model and view can
        // update them.
        final int[] polls = {0};
        final List<String> shown = new ArrayList<>();
        CarWindowControlContract.Model model = new CarWindowControlContract.Model() {
            @Override
            public void requestControl(String pin, String vin, String opType, String op, BaseResponseCallback<VehicleControlResponse> callback) {
            }

            @Override
            public void pollingControlResult(String operationId, BaseResponseCallback<VehicleControlResultResponse> callback) {
                polls[0]++;
            }

            @Override
            public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> callback) {
            }
        };
        CarWindowControlContract.View view = new CarWindowControlContract.View() {
            public void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item) {
            }

            public void upWindow() {
            }

            public void dropWindow() {
            }

            public void showLoading() {
            }

            public void hideLoading() {
                shown.add("hide");
            }

            public void showMessage(String message) {
                shown.add(message);
            }

            public void launchActivity(Intent intent) {
            }

            public void killMyself() {
            }
        };
        // The presenter is built with null as its third argument; the task needs the presenter's
        // own mHandler, which is read by reflection because the test cannot reach the field
        // directly.
        CarWindowControlPresenter presenter = new CarWindowControlPresenter(model, view, null);
        Field handlerField = CarWindowControlPresenter.class.getDeclaredField("mHandler");
        handlerField.setAccessible(true);
        CarWindowControlPresenter.TurnsAskingTask task =
                presenter.new TurnsAskingTask("operation", (Handler) handlerField.get(presenter));

        // Each call to run stands for one tick: 249 ticks poll once each, and the 250th reports
        // the timeout instead of polling.
        for (int tick = 0; tick < 250; tick++) {
            task.run();
        }
        // Idling the main looper delivers anything the task posted to that handler, so the view's
        // entries are recorded before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(249, polls[0]);
        // There are two entries in all, the second being the timeout message, so the timeout is
        // reported once.
        assertEquals(2, shown.size());
        assertEquals("远程指令下发超时", shown.get(1));
    }
}
