/*
 * Base for the Robolectric tests. Before each test it starts an ApiServer on the stubs/data files
 * and points ApiConstants.BaseUrl at its port; after each test it drains the main looper and stops
 * the server. Helpers write a session into LoginPrefs, poll conditions while running the main
 * looper, and read the latest toast or started intent.
 */
package com.AltaVik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.ApiServer;

import com.AltaVik.Utills.ApiConstants;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against a fresh API stand-in loaded from stubs/data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed and port() is read back, so BaseUrl always matches the port the server
        // actually uses.
        server = new ApiServer(0, Paths.get("stubs/data"));
        ApiConstants.BaseUrl = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        // Runs tasks still posted to the main looper before the server goes away.
        idle();
        server.stop();
    }

    /** Stops the API stand-in, as when the network is down. */
    protected void serverDown() {
        server.stop();
    }

    /** Waits for the failed-request message, then checks that the spinner has closed. */
    protected static void awaitRequestFailed() throws InterruptedException {
        await(() -> "request Failed".equals(toast()));
        // Assumes the most recent dialog is the request's spinner.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a session as Login does for the member with these data-file values. */
    protected static void signedIn(String mcode, String memberid, String msrno, String name, String mobile) {
        // commit writes synchronously, so an activity built right after sees the session; Mpin is
        // always "2222".
        context().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit().putString("MyCode", mcode)
                .putString("Memberid", memberid).putString("Msrno", msrno).putString("Mpin", "2222")
                .putString("Name", name).putString("Email", "me@example.in").putString("Mobile", mobile).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, running main-thread
        // work between checks.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent started(Activity activity) {
        // Removes the intent it returns, so each call sees only the next start; returns null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
