/*
 * Covers signing in and the session it leaves behind. A right password stores the member's keys
 * and the cached operators, then opens Home. A wrong one shows the server's reason, and empty
 * fields are stopped before any request. The mPin screen accepts only the stored pin, and Logout
 * wipes the preferences and opens Login as a new task.
 */
package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.Login;
import com.AltaVik.Activity.MPinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTest {
    /**
     * Builds a fresh Login, fills both fields and presses the button; any request is still running
     * when this returns.
     */
    private Login login(String userid, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userid)).setText(userid);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void signInStoresTheSessionAndOperatorsThenOpensHome() throws Exception {
        Login login = login("RT2001", "asha@123");
        // Sign-in runs off the main thread, so the test waits until Login finishes before reading
        // the started intent.
        await(login::isFinishing);
        assertEquals(Home.class.getName(), started(login).getComponent().getClassName());
        SharedPreferences prefs = context().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        assertEquals("MC2001", prefs.getString("MyCode", null));
        assertEquals("2222", prefs.getString("Mpin", null));
        assertEquals("2", prefs.getString("Msrno", null));
        // The operator list cached here is what DTH reads from resOperators.
        assertTrue(prefs.getString("resOperators", "").contains("Tata Sky"));

        // With a session stored, starting Login again goes straight to MPinActivity.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(MPinActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheReasonAndEmptyFieldsSendNothing() throws Exception {
        Login login = login("RT2001", "wrong");
        await(() -> "Invalid user id or password".equals(toast()));
        assertNull(started(login));

        login = login("", "asha@123");
        // No await is needed: the empty-field check is local and shows its toast during the click.
        assertEquals("Enter user id and password", toast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void mPinOpensHomeOnlyWhenRight() {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        MPinActivity mpin = Robolectric.buildActivity(MPinActivity.class).setup().get();
        EditText pin = mpin.findViewById(R.id.et_pin);
        // Entering four digits triggers the check without any button, and a wrong pin also empties
        // the field.
        pin.setText("1111");
        assertEquals("mPin is wrong", toast());
        assertEquals("", pin.getText().toString());
        assertNull(started(mpin));
        pin.setText("2222");
        // Matches the Mpin "2222" written by signedIn.
        assertEquals(Home.class.getName(), started(mpin).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLoginAsANewTask() {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        MPinActivity mpin = Robolectric.buildActivity(MPinActivity.class).setup().get();
        click(mpin.findViewById(R.id.Logout));
        Intent next = started(mpin);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // All keys are gone, not only the session fields.
        assertTrue(context().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
