package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.OrderPage;
import com.AltaVik.Activity.Recharge;
import com.AltaVik.Activity.SelectOperator;
import com.AltaVik.Activity.SelectOperatorDTH;
import com.AltaVik.Activity.SelectOperatorDataCard;
import com.AltaVik.Activity.SelectOperatorLandLine;
import com.AltaVik.Fragments.DTH;
import com.AltaVik.Fragments.Data;
import com.AltaVik.Fragments.LandLine;
import com.AltaVik.Utills.GetResponce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTest {
    @Before
    public void forgetPickedOperators() {
        Data.operatorCode = Data.operatorName = DTH.operatorCode = DTH.operatorName = null;
        LandLine.operatorCode = LandLine.operatorName = null;
        Data.operatorlist = DTH.operatorlist = LandLine.operatorlist = null;
    }

    /** Signs in and caches the stand-in's operator list as Login does. */
    private static void signIn(String mcode, String memberid, String msrno, String name, String mobile) throws Exception {
        signedIn(mcode, memberid, msrno, name, mobile);
        Thread fetch = new Thread(() -> {
            try {
                context().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                        .putString("resOperators", GetResponce.call(context(), "optrs", "mcode", mcode)).commit();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        fetch.start();
        await(() -> !fetch.isAlive());
    }

    /** Opens a recharge form as the Services grid does. */
    private static ActivityController<Recharge> form(Class<?> form, String title) {
        return Robolectric.buildActivity(Recharge.class, new Intent(context(), Recharge.class)
                .putExtra("title", title).putExtra("form", form.getName())).setup();
    }

    /** Starts the picker the form opened, checks the names it lists and picks one. */
    private static void pick(Intent picker, Class<? extends SelectOperator> type, String chosen, String... listed) {
        assertEquals(type.getName(), picker.getComponent().getClassName());
        SelectOperator select = Robolectric.buildActivity(type, picker).setup().get();
        ListView list = select.findViewById(R.id.operator_list);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) names.add(list.getItemAtPosition(i));
        assertEquals(Arrays.asList((Object[]) listed), names);
        shadowOf(list).performItemClick(names.indexOf(chosen));
        idle();
        assertTrue(select.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String tap(View view) {
        ShadowToast.reset();
        click(view);
        return toast();
    }

    private static OrderPage pay(Intent order) {
        OrderPage page = Robolectric.buildActivity(OrderPage.class, order).setup().get();
        click(page.findViewById(R.id.btn_pay));
        return page;
    }

    @Test
    public void dataCardRechargePicksADataCardOperatorAndPays() throws Exception {
        signIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        ActivityController<Recharge> controller = form(Data.class, "Data Card");
        Recharge recharge = controller.get();
        click(recharge.findViewById(R.id.ll_operator));
        pick(started(recharge), SelectOperatorDataCard.class, "Reliance Netconnect", "Tata Photon", "Reliance Netconnect");
        controller.pause().resume();
        assertEquals("Reliance Netconnect", text(recharge, R.id.operator_text));

        type(recharge, R.id.dataCardNumber, "9876543210");
        type(recharge, R.id.amount, "149");
        click(recharge.findViewById(R.id.btn_recharge));
        Intent order = started(recharge);
        assertEquals(OrderPage.class.getName(), order.getComponent().getClassName());
        assertEquals("datacard", order.getStringExtra("cat"));
        assertEquals("9876543210", order.getStringExtra("number"));
        assertEquals("RN", order.getStringExtra("op_code"));
        assertEquals("3", order.getStringExtra("servicetype"));
        assertEquals("149", order.getStringExtra("payamt"));

        OrderPage page = pay(order);
        assertEquals(View.GONE, page.findViewById(R.id.tv_acno).getVisibility());
        await(page::isFinishing);
        assertEquals("Recharge of Rs 149.00 to 9876543210 (Reliance Netconnect) successful. Balance 851.00", toast());
        assertEquals(Home.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void dataCardFormWantsANumberOfSevenToTwelveAnOperatorAndAnAmount() {
        Recharge recharge = form(Data.class, "Data Card").get();
        View send = recharge.findViewById(R.id.btn_recharge);
        type(recharge, R.id.dataCardNumber, "123456");
        assertEquals("Enter card Number", tap(send));
        type(recharge, R.id.dataCardNumber, "1234567890123");
        assertEquals("Enter card Number", tap(send));
        type(recharge, R.id.dataCardNumber, "1234567");
        assertEquals("Select Operator", tap(send));
        Data.operatorCode = "TP";
        Data.operatorName = "Tata Photon";
        type(recharge, R.id.dataCardNumber, "123456789012");
        assertEquals("Enter Amount", tap(send));
        assertNull(started(recharge));
    }

    @Test
    public void landlineOrderJoinsStdCodeAndNumberAndCarriesTheAccount() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        ActivityController<Recharge> controller = form(LandLine.class, "Landline");
        Recharge recharge = controller.get();
        await(() -> LandLine.operatorlist != null && !LandLine.operatorlist.isEmpty());
        click(recharge.findViewById(R.id.operator_text));
        pick(started(recharge), SelectOperatorLandLine.class, "MTNL Delhi", "BSNL Landline", "MTNL Delhi");
        controller.pause().resume();

        type(recharge, R.id.std_code, "022");
        type(recharge, R.id.landlinenumber, "2345678");
        type(recharge, R.id.acnumber, "AC778899");
        type(recharge, R.id.amount, "300");
        click(recharge.findViewById(R.id.datarecharge));
        Intent order = started(recharge);
        assertEquals("022-2345678", order.getStringExtra("number"));
        assertEquals("AC778899", order.getStringExtra("acno"));
        assertEquals("MT", order.getStringExtra("op_code"));
        assertEquals("6", order.getStringExtra("servicetype"));

        OrderPage page = Robolectric.buildActivity(OrderPage.class, order).setup().get();
        assertEquals("Number: 022-2345678", text(page, R.id.tv_number));
        assertEquals("Account: AC778899", text(page, R.id.tv_acno));
    }

    @Test
    public void landlineWithoutTheServerClosesTheSpinnerAndSaysSo() throws Exception {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        serverDown();
        form(LandLine.class, "Landline");
        awaitRequestFailed();
    }

    @Test
    public void dthRechargePicksADthOperatorAndPays() throws Exception {
        signIn("MC1001", "DS1001", "1", "Rajesh Kulkarni", "9810000001");
        ActivityController<Recharge> controller = form(DTH.class, "DTH");
        Recharge recharge = controller.get();
        click(recharge.findViewById(R.id.ll_operator));
        pick(started(recharge), SelectOperatorDTH.class, "Dish TV", "Tata Sky", "Dish TV");
        controller.pause().resume();
        assertEquals("Dish TV", text(recharge, R.id.operator_text));

        type(recharge, R.id.DTHNumber, "3012345678");
        type(recharge, R.id.amount, "250");
        click(recharge.findViewById(R.id.btn_recharge));
        OrderPage page = pay(started(recharge));
        await(page::isFinishing);
        assertEquals("Recharge of Rs 250.00 to 3012345678 (Dish TV) successful. Balance 4750.00", toast());
        assertEquals(Home.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void payingMoreThanTheBalanceIsRefusedAndTheOrderStaysOpen() throws Exception {
        signedIn("MC2002", "RT2002", "3", "Vikram Singh", "9810000003");
        OrderPage page = pay(new Intent(context(), OrderPage.class).putExtra("service_name", "Datacard")
                .putExtra("number", "9876543210").putExtra("op_code", "TP").putExtra("op_name", "Tata Photon")
                .putExtra("servicetype", "3").putExtra("payamt", "500"));
        await(() -> "Insufficient balance".equals(toast()));
        assertNull(started(page));
        assertFalse(page.isFinishing());
    }
}
