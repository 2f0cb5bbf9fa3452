package com.brileto.allingdu_teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): starts the stand-in server, then runs the app under Robolectric,
 * its host here: the Application, then the manifest's launcher activity, and reports the screen
 * that opened. With -Dstart.user and -Dstart.password it also logs in and reports the next screen.
 * Run: mvn -q -B test -Dtest=AppStart [-Dstart.user=teacher1 -Dstart.password=123456]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Stand-in server: " + TestServer.start().port());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        System.out.println("Opened: " + screen.getClass().getName());
        String user = System.getProperty("start.user");
        if (user == null) return;
        ((EditText) screen.findViewById(R.id.et_username)).setText(user);
        ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
        screen.findViewById(R.id.bt_login).performClick();
        TestServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            System.out.println("Stayed on the login screen: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("Opened: " + main.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
