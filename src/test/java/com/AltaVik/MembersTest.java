/*
 * Drives the member screens against the data files. It covers MemberList for a distributor, for a
 * retailer and with the server down; ContactUs showing company and distributor details and
 * dialing; Profile keeping fields locked until edit and saving a changed name; and Home's menu
 * opening each screen. memberList waits for the list adapter, and rowsText renders every row as
 * text so assertions can search it.
 */
package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.AltaVik.Activity.ContactUs;
import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.MemberList;
import com.AltaVik.Activity.Profile;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MembersTest extends AppTest {
    /**
     * Reads a TextView's text under any root view, used for list rows and activity windows alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens MemberList and waits for its listreg answer to be shown. */
    private MemberList memberList() throws Exception {
        MemberList list = Robolectric.buildActivity(MemberList.class).setup().get();
        ListView rows = list.findViewById(R.id.memberList);
        // The adapter is set only after the answer arrives on the main thread, so its presence
        // marks the end of the request.
        await(() -> rows.getAdapter() != null);
        return list;
    }

    /** The text of every row of the list, both lines. */
    private static String rowsText(MemberList list) {
        ListView rows = list.findViewById(R.id.memberList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Passing null as convertView makes the adapter build a new row for each position.
            View row = rows.getAdapter().getView(i, null, rows);
            // Each row has two lines in text1 and text2; they are joined with a space, one row per
            // output line.
            sb.append(text(row, android.R.id.text1)).append(' ').append(text(row, android.R.id.text2)).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void distributorSeesItsRetailersAndARetailerSeesNoRecord() throws Exception {
        // Msrno "1" is the distributor session, whose list holds two retailers.
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        MemberList list = memberList();
        ListAdapter adapter = ((ListView) list.findViewById(R.id.memberList)).getAdapter();
        assertEquals(2, adapter.getCount());
        String rows = rowsText(list);
        assertTrue(rows, rows.contains("Asha Verma (RT2001)") && rows.contains("9810000002"));
        assertTrue(rows, rows.contains("Vikram Singh (RT2002)") && rows.contains("9810000003"));
        // With rows present, the no_record message stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.no_record).getVisibility());

        // The retailer session has no members below it, so there are zero rows, the message is
        // shown and the list itself is hidden.
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        list = memberList();
        assertEquals(0, ((ListView) list.findViewById(R.id.memberList)).getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_record).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.memberList).getVisibility());
    }

    @Test
    public void memberListWithoutTheServerClosesTheSpinnerAndSaysSo() throws Exception {
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        // The server stops before the activity starts, so its list request fails.
        serverDown();
        Robolectric.buildActivity(MemberList.class).setup();
        awaitRequestFailed();
    }

    @Test
    public void contactShowsCompanyThenDistributorAndDialsTheCompanyMobile() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        // Waits until both the distributor name and the first company number are filled, since
        // they may arrive at different times.
        await(() -> !text(contact, R.id.dist_name).isEmpty() && !text(contact, R.id.tv_mob1).isEmpty());
        assertEquals("020-40001234", text(contact, R.id.tv_mob1));
        assertEquals("9890000100", text(contact, R.id.tv_mob2));
        assertEquals("support@sunrisepaytech.example", text(contact, R.id.tv_mail));
        assertEquals("Rajesh Kulkarni", text(contact, R.id.dist_name));
        assertEquals("9810000001", text(contact, R.id.tv_mob_dis));
        assertEquals("rajesh.k@example.in", text(contact, R.id.tv_mail_dist));

        // Tapping the first company number opens the dialer with that number as a tel: URI;
        // ACTION_DIAL only prefills the number and does not place a call.
        click(contact.findViewById(R.id.ll_tv_mob1));
        Intent dial = started(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-40001234", dial.getDataString());
    }

    @Test
    public void profileEditSavesTheNameOnTheServerAndThePhotoOpensAPicker() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        EditText name = profile.findViewById(R.id.nameProfile);
        assertEquals("Asha Verma", name.getText().toString());
        assertEquals("me@example.in", text(profile, R.id.emailProfile));
        assertEquals("9810000002", text(profile, R.id.phoneProfile));
        // Before edit is pressed, the name field and the save button are both disabled.
        assertFalse(name.isEnabled() || profile.findViewById(R.id.save_photo).isEnabled());

        // The photo opens a content picker limited to images.
        click(profile.findViewById(R.id.circleImageProfile));
        Intent pick = started(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        click(profile.findViewById(R.id.edit_Profile));
        // Edit enables the name and phone fields.
        assertTrue(name.isEnabled() && profile.findViewById(R.id.phoneProfile).isEnabled());
        name.setText("Asha Sharma");
        // Save sends the new name, and the toast marks the server's reply.
        click(profile.findViewById(R.id.save_photo));
        await(() -> "Profile updated".equals(toast()));
        // The saved name is written back into the stored session and shown in the header text.
        assertEquals("Asha Sharma", context().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE)
                .getString("Name", null));
        assertEquals("Asha Sharma", text(profile, R.id.tvname));

        // Switching to the distributor session and reloading its list shows the server kept the
        // new name in place of the old one.
        signedIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        String rows = rowsText(memberList());
        assertTrue(rows, rows.contains("Asha Sharma (RT2001)") && !rows.contains("Asha Verma"));
    }

    @Test
    public void homeMenuOpensProfileMemberListAndContactUs() {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        int[] items = {R.id.action_profile, R.id.action_member_list, R.id.action_contact_us};
        Class<?>[] screens = {Profile.class, MemberList.class, ContactUs.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the menu handled the item, and each handled
            // item must start its screen.
            assertTrue(shadowOf(home).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
    }
}
