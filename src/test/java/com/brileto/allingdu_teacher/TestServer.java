package com.brileto.allingdu_teacher;

import android.os.Looper;

import org.robolectric.Shadows;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

import stubserver.StubServer;

/** Starts the stand-in server once per JVM and points the app's Api at it. */
public class TestServer {
    private static StubServer server;
    /** Rx actions running on a worker thread, such as a request until its answer is posted to the main thread. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            running.incrementAndGet();
            try {
                action.call();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        clicksEnabled();
        return server;
    }

    /**
     * ButterKnife turns clicks off after each click until the main looper runs its re-enabling task;
     * Robolectric drops that task when a test ends, which would leave the next test's clicks ignored.
     */
    private static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the server's state back to its seed. */
    public static void reset() {
        StubServer.reset();
    }

    /** How many requests the server has taken on a route key, such as "user/userInfo". */
    public static int answers(String route) {
        return server.answers(route);
    }

    /**
     * Runs action with the app pointed at a path this server does not serve, so that its requests
     * fail, until the server has refused one on route (e.g. "babybook/searchNew") and the app has
     * handled the failure.
     */
    public static void failing(String route, Runnable action) {
        int before = answers("down/" + route);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/down/");
        try {
            action.run();
            idleUntilHandled(() -> answers("down/" + route) > before);
            if (answers("down/" + route) == before) throw new AssertionError("no request on " + route);
        } finally {
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Runs the main looper until asked is true and each request the app has made so far has been answered and handled. */
    public static void idleUntilHandled(BooleanSupplier asked) {
        idleUntil(() -> asked.getAsBoolean() && running.get() == 0);
    }

    /** Runs the main looper until done is true or about 5 s have passed. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
