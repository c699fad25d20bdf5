package com.AltaVik;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens the launcher that the manifest declares and prints what it shows. With
 * -Dlogin=USER:PASSWORD it signs in there against the API at altavik.api, prints the screen it
 * reaches, then starts the app again (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theLauncherOpensTheSignInScreen() throws Exception {
        Activity start = launch();
        assertNotNull(start.findViewById(R.id.et_userid));
        String login = System.getProperty("login");
        if (login == null) return;
        ((EditText) start.findViewById(R.id.et_userid)).setText(login.substring(0, login.indexOf(':')));
        ((EditText) start.findViewById(R.id.et_password)).setText(login.substring(login.indexOf(':') + 1));
        start.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 500 && !start.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!start.isFinishing()) {
            System.out.println("[Login] refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        open(shadowOf(start).getNextStartedActivity());
        System.out.println("Starting the app again:");
        launch();
    }

    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? activity : open(next);
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (!texts.isEmpty()) System.out.println("[" + activity.getClass().getSimpleName() + "] " + String.join(" | ", texts));
        return activity;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
