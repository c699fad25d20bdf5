/*
 * Builds the DTH recharge form. On each view creation it refills the static operatorlist from the
 * JSON cached under resOperators, keeping only entries whose ServiceTypeID equals servicetype.
 * Tapping the operator row or its text opens SelectOperatorDTH, and onResume later shows
 * operatorName whenever the static operatorCode has been set. The recharge button checks number
 * length, then operator, then amount, stopping at the first failure with a toast; otherwise it
 * hands everything to OrderPage as string extras. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView, so the view fields are usable only between those two calls.
 */
package com.AltaVik.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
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
import com.AltaVik.Activity.SelectOperatorDTH;
import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DTH recharge screen, the twin of Data: it loads the cached operators with service type 2,
 * checks the entered number, operator and amount, then opens OrderPage.
 */
public class DTH extends Fragment {

    View parentView;
    Context ctx;
    Unbinder unbinder;
    @BindView(R.id.DTHNumber)
    EditText DTHNumber;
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
     * Static, so a selection survives this fragment being destroyed and recreated, and every DTH
     * instance shares it; nothing here resets it.
     */
    public static String operatorCode, operatorName;
    /**
     * Replaced with a new empty list on every onCreateView, so rebuilding the view does not add
     * the operators twice.
     */
    public static List<OperatorBean> operatorlist = null;
    private SharedPreferences sharedPreferences;
    String servicetype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_dth, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        ctx = getActivity();
        operatorlist = new ArrayList<>();
        sharedPreferences = ctx.getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        // Set before getOperators runs, because the filter compares each entry's ServiceTypeID
        // against it.
        servicetype = "2";
        getOperators();
        return parentView;
    }

    @OnClick({R.id.ll_operator, R.id.btn_recharge, R.id.operator_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_operator:
            case R.id.operator_text:
                startActivity(new Intent(ctx, SelectOperatorDTH.class));
                break;
            case R.id.btn_recharge:
                // Accepts 7 to 12 characters inclusive: a 6-character number gets this toast,
                // while a 12-character one goes on to the operator check.
                if (DTHNumber.getText().length() < 7 || DTHNumber.getText().length() > 12) {
                    Toast.makeText(ctx, "Enter DTH Number", Toast.LENGTH_SHORT).show();
                } else if (operatorCode == null || operatorCode.isEmpty()) {
                    Toast.makeText(ctx, "Select DTH Operator", Toast.LENGTH_SHORT).show();
                } else if (amount.getText().length() == 0) {
                    Toast.makeText(ctx, "Enter Recharge Amount", Toast.LENGTH_SHORT).show();
                } else {
                    // No promo is applied from this screen, so papply is "N", the promo extras are
                    // "0" and payamt equals amount.
                    Intent i = new Intent(ctx, OrderPage.class);
                    i.putExtra("cat", "dth");
                    i.putExtra("number", DTHNumber.getText().toString());
                    i.putExtra("papply", "N");
                    i.putExtra("op_name", operatorName);
                    i.putExtra("op_code", operatorCode);
                    i.putExtra("promoCode", "0");
                    i.putExtra("promoamt", "0");
                    i.putExtra("servicetype", servicetype);
                    i.putExtra("promotype", "0");
                    i.putExtra("service_name", "DTH");
                    i.putExtra("amount", amount.getText().toString());
                    i.putExtra("promomessage", "");
                    i.putExtra("payamt", amount.getText().toString());
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Keeps the DTH operators (service type 2) of the operator list cached at login.
     */
    private void getOperators() {
        try {
            // With nothing cached, the default "" is not valid JSON, so the outer catch ends the
            // method and operatorlist stays empty.
            JSONArray optrs = new JSONObject(sharedPreferences.getString("resOperators", "")).getJSONArray("optrs");
            for (int i = 0; i < optrs.length(); i++) {
                // The inner catch skips only an entry that lacks one of the four keys, so the rest
                // of the list still loads.
                try {
                    JSONObject optrobj = optrs.getJSONObject(i);
                    if (optrobj.getString("ServiceTypeID").equalsIgnoreCase(servicetype)) {
                        operatorlist.add(new OperatorBean(optrobj.getString("OperatorCode"), optrobj.getString("OperatorName"),
                                optrobj.getString("ServiceTypeID"), optrobj.getString("opcname")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // operatorName is shown only once operatorCode is non-null, so before any selection the
        // layout's own text stays.
        if (operatorCode != null) {
            operatorText.setText(operatorName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; a later onCreateView binds
        // again.
        unbinder.unbind();
    }
}
