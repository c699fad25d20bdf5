package com.AltaVik.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import org.json.JSONObject;

/**
 * Money transfer login: a remitter signs in with a 10 digit mobile number.
 */
public class DMRLogin extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_dmr_login, container, false);
        final EditText mobile = parentView.findViewById(R.id.remitter_mobile);
        final TextView status = parentView.findViewById(R.id.dmr_status);
        parentView.findViewById(R.id.btn_dmr_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = mobile.getText().toString().trim();
                if (!number.matches("\\d{10}")) {
                    Toast.makeText(getActivity(), "Enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    lookUp(getActivity(), "dmrlogin", number, status);
                }
            }
        });
        return parentView;
    }

    /**
     * Sends op (dmrlogin or searchcust) for the mobile number off the main thread and shows the
     * answer's ResponseStatus in status.
     */
    public static void lookUp(Activity activity, String op, String mobile, final TextView status) {
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(activity);
        progressDialog.show();
        String mcode = activity.getSharedPreferences(activity.getString(R.string.sharedlogin), Context.MODE_PRIVATE)
                .getString("MyCode", "");
        GetResponce.ask(activity, op, new GetResponce.Answer() {
            @Override
            public void onAnswer(JSONObject first) {
                progressDialog.dismiss();
                status.setText(first == null ? "Request failed, try again" : first.optString("ResponseStatus"));
            }
        }, "mcode", mcode, "deviceid", ApiConstants.deviceid, "loginip", CommonUtils.loginIp(activity), "mobile", mobile);
    }
}
