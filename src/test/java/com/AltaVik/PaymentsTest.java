/*
 * Tests the Payments features. DMR's login form rejects a short number locally and greets the
 * remitter once the server knows the number. The Payments tab opens DMR and MPOS directly but asks
 * the server before opening AEPS, and a stopped server ends the AEPS check with the failure toast.
 * Customer search shows a greeting or the server's reason.
 */
package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.AltaVik.Activity.AepsActivities.SearchCustomer;
import com.AltaVik.Activity.DMR;
import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.MposActivity;
import com.AltaVik.Fragments.DMRLogin;
import com.AltaVik.Fragments.Tab2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PaymentsTest extends AppTest {
    @Test
    public void dmrLoginChecksTheNumberThenGreetsTheRemitter() throws Exception {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        DMR dmr = Robolectric.buildActivity(DMR.class).setup().get();
        // DMR opens with DMRLogin already placed in frameDmr.
        assertTrue(dmr.getFragmentManager().findFragmentById(R.id.frameDmr) instanceof DMRLogin);
        EditText mobile = dmr.findViewById(R.id.remitter_mobile);
        TextView status = dmr.findViewById(R.id.dmr_status);

        // Five digits fail the ten-digit check before any request: the toast shows, no spinner
        // dialog appears and the status stays empty.
        mobile.setText("98200");
        click(dmr.findViewById(R.id.btn_dmr_login));
        assertEquals("Enter 10 digit mobile number", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", status.getText().toString());

        mobile.setText("9820000001");
        click(dmr.findViewById(R.id.btn_dmr_login));
        // Ten digits pass, and the greeting appears in the status text once the request answers.
        await(() -> "Welcome Meena Joshi".equals(status.getText().toString()));
    }

    private static void tapPayment(Home home, int position) {
        // Picks the Tab2 fragment from Home's support fragments; its grid must already be laid out
        // for the view holder lookup to work.
        Tab2 tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2) tab = (Tab2) f;
        }
        RecyclerView grid = tab.getView().findViewById(R.id.recycler_view);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void paymentsTabOpensDmrAndMposAndLetsOnlyAepsMembersIn() throws Exception {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Lets the pager create its tab fragments before they are searched.
        idle();

        // Position 0 starts DMR and position 2 starts MPOS at once, with no request.
        tapPayment(home, 0);
        assertEquals(DMR.class.getName(), started(home).getComponent().getClassName());
        tapPayment(home, 2);
        assertEquals(MposActivity.class.getName(), started(home).getComponent().getClassName());

        // Position 1 asks the server first; AEPS is off for the distributor, so only a toast
        // follows.
        tapPayment(home, 1);
        await(() -> "AEPS service is not activated for this member".equals(toast()));
        assertNull(started(home));

        // The same Home is reused after the session changes, so the test expects the AEPS check to
        // use the session present at tap time.
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        tapPayment(home, 1);
        // The screen starts only after the answer arrives, so peeking waits without consuming the
        // intent.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SearchCustomer.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aepsWithoutTheServerClosesTheSpinnerAndSaysSo() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        // Home is built while the server runs and the server stops afterwards, so only the AEPS
        // check fails.
        serverDown();
        tapPayment(home, 1);
        awaitRequestFailed();
        assertNull(started(home));
    }

    @Test
    public void customerSearchShowsTheNameOrTheReason() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        SearchCustomer search = Robolectric.buildActivity(SearchCustomer.class).setup().get();
        EditText mobile = search.findViewById(R.id.customer_mobile);
        TextView status = search.findViewById(R.id.customer_status);

        // A known customer number brings a greeting in the status text.
        mobile.setText("9830000002");
        click(search.findViewById(R.id.btn_search));
        await(() -> "Welcome Kavita Nair".equals(status.getText().toString()));

        // An unknown number shows the server's reason instead.
        mobile.setText("9830000009");
        click(search.findViewById(R.id.btn_search));
        await(() -> "Customer not found".equals(status.getText().toString()));
    }
}
