package com.example.heatworld.maintian_merchantedition;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement starts from its data file for each test, and
 * until() lets the main looper deliver what Volley, xUtils and Glide answer.
 */
@RunWith(AppHost.class)
public abstract class Jobs {
    protected static final String PHONE = "13800000000";
    protected StubBackend backend;

    @Before
    public void resetBackend() throws Exception {
        backend = StubBackend.start();
        backend.reset();
    }

    /** ButterKnife's clicks are enabled again on the main looper: let that run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a login as LoginActivity does on success. */
    protected static void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUser", Context.MODE_PRIVATE).edit()
                .putString("number", PHONE).putString("password", "123456").putString("token", "t")
                .putString("Login_Or_Not", "yes").putString("First_or_not", "yes").commit();
    }
}
