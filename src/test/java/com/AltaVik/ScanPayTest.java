package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.QrCodeScanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScanPayTest extends AppTest {
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the scanner's scan request with this result; returns the dialog it shows. */
    private static Dialog scan(QrCodeScanner scanner, int resultCode, Intent result) {
        Intent request = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(request, resultCode, result);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static QrCodeScanner scanner(String amount) {
        return Robolectric.buildActivity(QrCodeScanner.class,
                new Intent(context(), QrCodeScanner.class).putExtra("amount", amount)).setup().get();
    }

    private static String info(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.info_qr)).getText().toString();
    }

    @Test
    public void scanAndPayMenuAsksTheAmountThenOpensTheScanner() {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_scan_pay);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("100");
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = started(home);
        assertEquals(QrCodeScanner.class.getName(), next.getComponent().getClassName());
        assertEquals("100", next.getStringExtra("amount"));
    }

    @Test
    public void confirmedScanPaysTheMemberWhoseMobileEndsTheText() throws Exception {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        QrCodeScanner scanner = scanner("100");
        Dialog dialog = scan(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "upi://pay?pa=9810000002"));
        assertEquals("upi://pay?pa=9810000002", info(dialog));
        click(dialog.findViewById(R.id.ok_qr));
        await(scanner::isFinishing);
        assertEquals("Rs 100.00 transferred to Asha Verma. Balance 4900.00", toast());
        assertEquals(Home.class.getName(), started(scanner).getComponent().getClassName());
    }

    @Test
    public void unknownNumberShowsTheReasonAndACancelledScanSendsNothing() throws Exception {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        QrCodeScanner scanner = scanner("100");
        Dialog dialog = scan(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "pay:9899999999"));
        click(dialog.findViewById(R.id.ok_qr));
        await(scanner::isFinishing);
        assertEquals("No member with mobile 9899999999", toast());

        QrCodeScanner cancelled = scanner("100");
        dialog = scan(cancelled, Activity.RESULT_CANCELED, null);
        assertEquals(context().getString(R.string.qr_code_is_invalid), info(dialog));
        click(dialog.findViewById(R.id.ok_qr));
        await(cancelled::isFinishing);
        assertEquals(context().getString(R.string.result_not_found), toast());
    }
}
