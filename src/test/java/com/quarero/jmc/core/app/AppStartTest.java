/*
 * Follows the launch the way a user would see it: each screen that starts another and finishes is
 * replaced by the one it started, stopping at the first that stays open or starts nothing. The
 * visible text of that screen is printed, and it must be LoginActivity.
 */
package com.quarero.jmc.core.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarero.jmc.core.view.activity.LoginActivity;
import com.quarero.server.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does, with the backend stand-in running, follows the activities it
 * opens and prints the one that shows with the text of its visible views. The README's start
 * command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReachesTheLoginScreen() throws Exception {
        BackendStub.start();
        // The launch intent comes from the app's launcher entry, so the test starts whatever the
        // app declares there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = start(launch);
        // getNextStartedActivity consumes each intent; a screen that starts one but stays open
        // ends the walk.
        for (Intent next = shadowOf(shown).getNextStartedActivity(); next != null && shown.isFinishing();
             next = shadowOf(shown).getNextStartedActivity()) {
            shown = start(next);
        }
        StringBuilder texts = new StringBuilder();
        collect(shown.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + shown.getClass().getName() + "\n" + texts);
        assertEquals(LoginActivity.class, shown.getClass());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component; the cast is unchecked because
        // Class.forName cannot prove it is an Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
