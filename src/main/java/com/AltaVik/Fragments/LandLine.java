/*
 * Collects a landline recharge request and passes it to OrderPage. When the view is created, the
 * fragment reads the saved login code and the Wi-Fi IP address. It then fetches the operator list
 * on a background thread, keeping only operators of service type "6" in the static operatorlist.
 * The operator is picked in SelectOperatorLandLine. The static operatorName and operatorCode are
 * read here but never assigned in this class: onResume shows the name, and the submit check
 * requires the code. Views are bound in onCreateView and must be unbound in onDestroyView.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.AltaVik.Activity.OrderPage;
import com.AltaVik.Activity.SelectOperatorLandLine;
import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandLine extends Fragment {
    private View parentView;
    private Context ctx;


    @BindView(R.id.std_code)
    EditText stdCode;
    @BindView(R.id.landlinenumber)
    EditText landlinenumber;
    @BindView(R.id.operator_text)
    TextView operatorText;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.acnumber)
    EditText acnumber;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.datarecharge)
    AppCompatButton datarecharge;
    @BindView(R.id.midl)
    LinearLayout midl;

    Unbinder unbinder;

    private WifiManager wm;
    private String devip, deviceid;
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private String mcode;

    String servicetype;
    /**
     * Shared by every instance because it is static. setBodyUI replaces it with an empty list, and
     * the UI-thread part of getOperators appends to it.
     */
    public static List<OperatorBean> operatorlist;
    private GoogleProgressDialog progressDialog;

    String std_code;
    String amt;
    @BindView(R.id.promo_layout)
    LinearLayout promoLayout;
    @BindView(R.id.promo_submit)
    AppCompatButton promoSubmit;
    /**
     * Static, so a choice outlives this fragment instance. Submitting is refused while
     * operatorCode is null or empty.
     */
    public static String operatorName, operatorCode;
    String mobilenumber;
    String balan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_land_line, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // Must be set before setBodyUI, which uses ctx for system services, preferences and the
        // progress dialog.
        ctx = getActivity();
        setBodyUI();


        return parentView;
    }

    private void setBodyUI() {
        // A fresh list on each view creation keeps getOperators, which only appends, from
        // duplicating entries when the view is rebuilt.
        operatorlist = new ArrayList<>();
        wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        deviceid = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        sharedPreferences = ctx.getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Defaults to an empty string when no "MyCode" entry is stored. It is sent as the mcode
        // parameter.
        mcode = sharedPreferences.getString("MyCode", "");

        progressDialog = new GoogleProgressDialog(ctx);
        // getOperators keeps the operators of this ServiceTypeID; it is also passed on to OrderPage.
        servicetype = "6";
        getOperators();
    }

    @OnClick({R.id.operator_text, R.id.ll_operator, R.id.datarecharge})
    public void onViewClicked(View view) {
        // Both operator views open SelectOperatorLandLine. The chosen name appears through
        // onResume when this fragment becomes visible again.
        switch (view.getId()) {
            case R.id.operator_text:
                startActivity(new Intent(ctx, SelectOperatorLandLine.class));
                break;
            case R.id.ll_operator:
                startActivity(new Intent(ctx, SelectOperatorLandLine.class));
                break;
            case R.id.datarecharge:
                // Checks run in order, and the first failure only shows a toast: number of at
                // least 7 characters with a non-empty STD code, then a non-null and non-empty
                // operator code, then a non-empty amount. For example, STD "011" with number
                // "123456" (6 characters) gives "Enter LandLine Number".
                if (landlinenumber.getText().length() < 7 || stdCode.getText().toString().compareTo("") == 0) {
                    Toast.makeText(ctx, "Enter LandLine Number", Toast.LENGTH_SHORT).show();
                } else if (operatorCode == null) {
                    Toast.makeText(ctx, "Select Operator", Toast.LENGTH_SHORT).show();
                } else if (operatorCode.compareTo("") == 0) {
                    Toast.makeText(ctx, "Select Operator", Toast.LENGTH_SHORT).show();
                } else if (amount.getText().length() == 0 || amount.getText().toString() == "") {
                    Toast.makeText(ctx, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        std_code = stdCode.getText().toString();
                        // Joins STD code and number with a hyphen: "011" and "23456789" give
                        // "011-23456789".
                        mobilenumber = std_code.concat("-" + landlinenumber.getText().toString());
                        amt = amount.getText().toString();

                        // Promotion extras are fixed to the no-promotion values "N", "0" and "".
                        // payamt is the same string as amount. The account number is passed as
                        // typed, even if empty.
                        Intent intent = new Intent(ctx, OrderPage.class);
                        intent.putExtra("cat", "landline");
                        intent.putExtra("number", mobilenumber);
                        intent.putExtra("papply", "N");
                        intent.putExtra("op_name", operatorName);
                        intent.putExtra("op_code", operatorCode);
                        intent.putExtra("promoCode", "0");
                        intent.putExtra("acno", acnumber.getText().toString());
                        intent.putExtra("promoamt", "0");
                        intent.putExtra("servicetype", servicetype);
                        intent.putExtra("promotype", "0");
                        intent.putExtra("service_name", "Landline");
                        intent.putExtra("amount", amt);
                        intent.putExtra("promomessage", "");
                        intent.putExtra("payamt", amt);
                        startActivity(intent);

                    } catch (Exception e) {
                        Toast.makeText(ctx, "request Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @SuppressLint("LongLogTag")
    private void getOperators() {
        // Shown on the calling thread before the worker starts. It is dismissed after a response
        // or handed to CommonUtils.requestFailed on failure.
        progressDialog.show();
        // key and data are parallel lists: the i-th key names the i-th value. Both must be
        // appended in the same order (url, OperationName, mcode, deviceid, loginip).
        final ArrayList key = new ArrayList();
        ArrayList data = new ArrayList();


        data.add(ApiConstants.BaseUrl);
        data.add("optrs");
        data.add(mcode);
        data.add(ApiConstants.deviceid);
        data.add(devip);
        key.add("url");
        key.add("OperationName");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");

        Log.d("params get operators and circle", ApiConstants.BaseUrl + "...." + "optrs" + "..." + mcode + "..." + ApiConstants.deviceid + "..." + devip);
        // Runs on its own thread because get() blocks until the GetResponce task returns its
        // result.
        new Thread() {

            public void run() {


                GetResponce res = new GetResponce(ctx, key, data);
                String response = null;
                try {
                    response = res.execute().get();

                    progressDialog.dismiss();
                    Log.d("response", response);
                    JSONObject jsonObject = new JSONObject(response);

                    // The response must be a JSON object holding an "optrs" array. If the key is
                    // missing, a JSONException is thrown and caught below.
                    final JSONArray optrs = jsonObject.getJSONArray("optrs");

                    // The list is filled on the UI thread. If the fragment is detached before the
                    // reply, getActivity() is null and the resulting exception falls to the last
                    // catch.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Stuff that updates the UI

                            for (int i = 0; i < optrs.length(); i++) {
                                JSONObject jsonObjectoperator = null;
                                try {
                                    jsonObjectoperator = optrs.getJSONObject(i);
                                    // Keeps only operators whose ServiceTypeID is servicetype, ignoring
                                    // case. A malformed entry is skipped without stopping the
                                    // loop.
                                    if (jsonObjectoperator.getString("ServiceTypeID").equalsIgnoreCase(servicetype)) {
                                        // Constructor arguments come from OperatorCode,
                                        // OperatorName, ServiceTypeID and opcname, in that order.
                                        OperatorBean mobileOperator = new OperatorBean(jsonObjectoperator.getString("OperatorCode"), jsonObjectoperator.getString("OperatorName"), jsonObjectoperator.getString("ServiceTypeID"), jsonObjectoperator.getString("opcname"));
                                        operatorlist.add(mobileOperator);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


                } catch (InterruptedException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(getActivity(), progressDialog);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(getActivity(), progressDialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(getActivity(), progressDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(getActivity(), progressDialog);
                }
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the fields are static, a name chosen during an earlier instance is also shown
        // here.
        if (operatorCode != null) {
            operatorText.setText(operatorName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound fields and click listeners through LandLine_ViewBinding.unbind. A second
        // call throws IllegalStateException.
        unbinder.unbind();
    }


}
