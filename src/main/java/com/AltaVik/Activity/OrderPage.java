package com.AltaVik.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import org.json.JSONObject;

/**
 * Shows a recharge order from a form's extras and pays it with the "recharge" request.
 */
public class OrderPage extends UpActivity {
    private GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_page);
        setToolbar("Order");
        final Intent order = getIntent();
        ((TextView) findViewById(R.id.tv_service)).setText(order.getStringExtra("service_name"));
        ((TextView) findViewById(R.id.tv_number)).setText("Number: " + order.getStringExtra("number"));
        ((TextView) findViewById(R.id.tv_operator)).setText("Operator: " + order.getStringExtra("op_name"));
        ((TextView) findViewById(R.id.tv_amount)).setText("Amount: " + order.getStringExtra("payamt"));
        TextView acno = findViewById(R.id.tv_acno);
        if (order.getStringExtra("acno") == null) {
            acno.setVisibility(View.GONE);
        } else {
            acno.setText("Account: " + order.getStringExtra("acno"));
        }
        progressDialog = new GoogleProgressDialog(this);
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(order);
            }
        });
    }

    private void pay(final Intent order) {
        progressDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String mcode = sharedPreferences.getString("MyCode", "");
        String acno = order.getStringExtra("acno");
        GetResponce.ask(this, "recharge", new GetResponce.Answer() {
            @Override
            public void onAnswer(JSONObject first) {
                progressDialog.dismiss();
                Toast.makeText(OrderPage.this, first == null ? "Recharge failed, try again" : first.optString("ResponseStatus"),
                        Toast.LENGTH_SHORT).show();
                if (first != null && first.optString("ResponseCode").equals("1")) {
                    startActivity(new Intent(OrderPage.this, Home.class));
                    finish();
                }
            }
        }, "mcode", mcode, "deviceid", ApiConstants.deviceid, "loginip", CommonUtils.loginIp(this),
                "number", order.getStringExtra("number"), "opcode", order.getStringExtra("op_code"),
                "amount", order.getStringExtra("payamt"), "servicetype", order.getStringExtra("servicetype"),
                "acno", acno == null ? "" : acno);
    }
}
