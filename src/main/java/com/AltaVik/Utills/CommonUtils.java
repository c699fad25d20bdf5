/*
 * Shared helpers for activities: hiding the keyboard, signing out by wiping the login preferences,
 * reading the Wi-Fi address, and ending a failed request by closing its spinner and showing a
 * toast.
 */
package com.AltaVik.Utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.AltaVik.Activity.Login;
import com.AltaVik.R;

public class CommonUtils {
    public static void hideSoftKeyboard(Activity activity) {
        // With nothing focused there is no window token to pass, so the method does nothing.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Forgets the stored login and opens the login screen as a new task.
     */
    public static void logout(Activity activity) {
        // Clears every key in the preferences file, not only the session fields; apply writes the
        // change in the background.
        activity.getSharedPreferences(activity.getString(R.string.sharedlogin), Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(activity, Login.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from Login
        // cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The device's Wi-Fi address, sent as "loginip".
     */
    public static String loginIp(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * Closes a request's spinner and tells the user that the request failed; callable from the
     * request's own thread.
     */
    public static void requestFailed(final Activity activity, Dialog progress) {
        progress.dismiss();
        // Only the toast is posted to the main thread, since a Toast must be created on a thread
        // with a looper.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "request Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
