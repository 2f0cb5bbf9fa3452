package com.brileto.allingdu_teacher.ui.newversion.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.login.LoginActivity;

import org.robolectric.Robolectric;

/** Starts the app as a user does: the login screen, then the main screen it opens. */
public class Start {

    public static MainActivity_new main(String user, String password) {
        TestServer.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.bt_login));
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity_new.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** A tap; the looper runs first so that a debounced button takes it. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity opened last, by class name. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + i);
        }
        return i;
    }
}
