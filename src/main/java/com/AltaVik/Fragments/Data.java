/*
 * Shows a data card recharge form, checks the card number, the chosen operator and the amount, and
 * passes a valid request to OrderPage. onCreateView inflates the layout, binds the views and calls
 * setBodyUI, which reads the login preferences and fills operatorlist from cached operator JSON.
 * Tapping the operator row or its text opens SelectOperatorDataCard. The static operatorCode and
 * operatorName are read on each recharge tap and in onResume, so their values are shared by every
 * instance of this screen. onDestroyView releases the bindings.
 */
package com.AltaVik.Fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.AppCompatButton;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.AltaVik.Activity.OrderPage;
import com.AltaVik.Activity.SelectOperatorDataCard;
import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.R;
import com.AltaVik.Utills.GoogleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Data extends Fragment {

    View parentView;
    Context ctx;
    Unbinder unbinder;
    @BindView(R.id.dataCardNumber)
    EditText dataCardNumber;
    @BindView(R.id.Img_contact)
    ImageView ImgContact;
    @BindView(R.id.operator_text)
    TextView operatorText;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.recentrecharge)
    ListView recentrecharge;
    @BindView(R.id.layRecent)
    RelativeLayout layRecent;
    /**
     * Static, so a value survives recreation of this fragment. A null or empty code means no
     * operator has been chosen, and that blocks the recharge step.
     */
    public static String operatorCode, operatorName;
    private String resOperators;
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Static and replaced with a fresh list on each setBodyUI call, so entries from an earlier
     * view do not pile up.
     */
    public static List<OperatorBean> operatorlist = null;
    private JSONObject jObj;
    private GoogleProgressDialog progressDialog;
    private String mcode;
    private WifiManager wm;
    private String devip;
    private String deviceid;
    String servicetype;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_data,
                container, false);
        // Must follow inflation, since the lookups search parentView; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        ctx = getActivity();
        setBodyUI();
        return parentView;
    }


    private void setBodyUI() {
        operatorlist = new ArrayList<>();
        wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        deviceid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        sharedPreferences = ctx.getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mcode = sharedPreferences.getString("MyCode", "");
        progressDialog = new GoogleProgressDialog(ctx);
        // getOperators keeps the operators of this ServiceTypeID. It is also sent to OrderPage.
        servicetype="3";
        getOperators();
    }

    @OnClick({R.id.ll_operator, R.id.btn_recharge, R.id.operator_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_operator:
                Intent operator = new Intent(ctx, SelectOperatorDataCard.class);
                startActivity(operator);
                break;
            case R.id.btn_recharge:
                // The card number must be 7 to 12 characters long, inclusive. With 6 or 13
                // characters the tap shows Enter card Number; with 7 it goes on to the operator
                // check. Only the length is tested here.
                if (dataCardNumber.getText().length()>=7 && dataCardNumber.getText().length()<=12) {
                    // A null code and an empty code both show Select Operator. The null test has
                    // to come first, since compareTo on a null code would throw.
                    if (operatorCode != null) {
                        if (operatorCode.compareTo("") != 0) {
                            if ((amount.getText().length() != 0 && !amount.getText().toString().equals(""))) {
                                try {
                                    // The promo extras carry fixed values of 0, papply is N, and
                                    // payamt equals amount, so OrderPage gets the entered amount
                                    // with no discount from this screen.
                                    Intent i = new Intent(ctx, OrderPage.class);
                                    i.putExtra("cat", "datacard");
                                    i.putExtra("datacard", "mob");
                                    i.putExtra("number", dataCardNumber.getText().toString());
                                    i.putExtra("papply", "N");
                                    i.putExtra("op_name", operatorName);
                                    i.putExtra("op_code", operatorCode);
                                    i.putExtra("promoCode", "0");
                                    i.putExtra("promoamt", "0");
                                    i.putExtra("servicetype", servicetype);
                                    i.putExtra("promotype", "0");
                                    i.putExtra("service_name", "Datacard");
                                    i.putExtra("amount", amount.getText().toString());
                                    i.putExtra("promomessage", "");
                                    i.putExtra("payamt", amount.getText().toString());
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(ctx, "request Failed", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ctx, "Enter Amount", Toast.LENGTH_SHORT).show();
                                amount.setFocusable(true);
                            }
                        } else {
                            Toast.makeText(ctx, "Select Operator", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ctx, "Select Operator", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ctx, "Enter card Number", Toast.LENGTH_SHORT).show();
                    dataCardNumber.setFocusable(true);
                }
                break;
            case R.id.operator_text:
                Intent operatorDatacard = new Intent(ctx, SelectOperatorDataCard.class);
                startActivity(operatorDatacard);
                break;
        }
    }

    @SuppressLint("LongLogTag")
    private void getOperators() {
        // A missing key gives an empty string, which the JSONObject constructor rejects with a
        // JSONException. The outer catch then leaves operatorlist empty.
        resOperators = sharedPreferences.getString("resOperators", "");
        try {
            jObj = new JSONObject(resOperators);
            final JSONArray optrs = jObj.getJSONArray("optrs");
            // This is reached from onCreateView on the UI thread, so runOnUiThread runs the block
            // at once rather than queueing it, and the list is filled before the view is returned.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // keep only the data card operators (service type 3)
                    for (int i = 0; i < optrs.length(); i++) {
                        JSONObject optrobj= null;
                        // An entry that lacks one of the read keys is skipped by this catch, and
                        // the loop carries on with the next index.
                        try {
                            optrobj = optrs.getJSONObject(i);
                            if(optrobj.getString("ServiceTypeID").equalsIgnoreCase(servicetype)) {
                                OperatorBean beans = new OperatorBean(optrobj.getString("OperatorCode"),
                                        optrobj.getString("OperatorName"), optrobj.getString("ServiceTypeID"), optrobj.getString("opcname"));
                                operatorlist.add(beans);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (JSONException e) {e.printStackTrace();} catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from SelectOperatorDataCard, so the label shows the stored operator
        // name whenever a code is set. With no code, the layout's own text stays.
        if (operatorCode != null) {
            operatorText.setText(operatorName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone; a second unbind on the same binder
        // would throw.
        unbinder.unbind();
    }
}
