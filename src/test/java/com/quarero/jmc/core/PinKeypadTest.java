/*
 * Checks PinActivity's keypad: each digit lights the next of six indicators, delete removes the
 * last, and the sixth digit finishes the screen with RESULT_OK, the typed PIN under "pin" and the
 * service item passed back under "data". Cancel finishes with RESULT_CANCELED, and without an item
 * the screen still finishes with RESULT_OK but hands back no PIN.
 */
package com.quarero.jmc.core;

import android.app.Activity;
import android.content.Intent;

import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.view.activity.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PIN keypad that every remote command goes through, started as the control presenters start
 * it (the service item in the "item" extra).
 */
@RunWith(RobolectricTestRunner.class)
public class PinKeypadTest {

    /**
     * Indicator views from first to sixth; lit relies on this order.
     */
    private static final int[] DOTS = {R.id.img_tima_ver1, R.id.img_tima_ver2, R.id.img_tima_ver3,
            R.id.img_tima_ver4, R.id.img_tima_ver5, R.id.img_tima_ver6};

    private static PinActivity open(CarRemoteServiceItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class);
        // A null item leaves the extra out entirely, as for a screen started without one.
        if (item != null) {
            intent.putExtra("item", item);
        }
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** The number of lit indicators, checking that they light from the first. */
    private static int lit(Activity activity) {
        // When indicator i is lit, exactly i before it must already be lit, so a gap such as first
        // and third lit fails the assertion.
        int lit = 0;
        for (int i = 0; i < DOTS.length; i++) {
            if (activity.findViewById(DOTS[i]).isSelected()) {
                assertEquals("indicators light from the first", i, lit);
                lit++;
            }
        }
        return lit;
    }

    @Test
    public void sixDigitsReturnThePinWithTheItem() {
        PinActivity pin = open(new CarRemoteServiceItem("车窗控制", "vctl0009", "WINDOW", "OPEN"));

        // Delete on an empty PIN leaves nothing lit.
        press(pin, R.id.tv_pin_code_delete);
        assertEquals(0, lit(pin));
        press(pin, R.id.tv_pin_code_9, R.id.tv_pin_code_8, R.id.tv_pin_code_7);
        assertEquals(3, lit(pin));
        press(pin, R.id.tv_pin_code_delete);
        assertEquals(2, lit(pin));
        // Trace: 9, 8, 7 then delete leaves 98; adding 0, 1, 2 gives 98012, five digits, so the
        // screen stays open.
        press(pin, R.id.tv_pin_code_0, R.id.tv_pin_code_1, R.id.tv_pin_code_2);
        assertEquals(5, lit(pin));
        assertFalse(pin.isFinishing());

        press(pin, R.id.tv_pin_code_3);

        assertEquals(6, lit(pin));
        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        Intent result = shadowOf(pin).getResultIntent();
        // The sixth digit 3 completes 980123.
        assertEquals("980123", result.getStringExtra("pin"));
        CarRemoteServiceItem item = (CarRemoteServiceItem) result.getSerializableExtra("data");
        // The item's opType and op come back as they were passed in.
        assertEquals("WINDOW", item.getOpType());
        assertEquals("OPEN", item.getOp());
    }

    @Test
    public void cancelGivesNoResultAndNoItemGivesNoPin() {
        // An item with only its code; one digit, then cancel.
        PinActivity cancelled = open(new CarRemoteServiceItem("vquy0"));
        press(cancelled, R.id.tv_pin_code_1, R.id.tv_pin_code_cancel);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        PinActivity noItem = open(null);
        press(noItem, R.id.tv_pin_code_1, R.id.tv_pin_code_2, R.id.tv_pin_code_3,
                R.id.tv_pin_code_4, R.id.tv_pin_code_5, R.id.tv_pin_code_6);
        assertTrue(noItem.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(noItem).getResultCode());
        // The result intent is there but carries no pin extra.
        assertNull(shadowOf(noItem).getResultIntent().getStringExtra("pin"));
    }
}
