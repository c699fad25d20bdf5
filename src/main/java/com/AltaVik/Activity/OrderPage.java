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
        final String mcode = sharedPreferences.getString("MyCode", "");
        final String loginip = CommonUtils.loginIp(this);
        final String acno = order.getStringExtra("acno");
        new Thread() {
            public void run() {
                String status;
                boolean paid = false;
                try {
                    JSONObject c = new JSONObject(GetResponce.call(OrderPage.this, "recharge", "mcode", mcode,
                            "deviceid", ApiConstants.deviceid, "loginip", loginip, "number", order.getStringExtra("number"),
                            "opcode", order.getStringExtra("op_code"), "amount", order.getStringExtra("payamt"),
                            "servicetype", order.getStringExtra("servicetype"), "acno", acno == null ? "" : acno))
                            .getJSONArray("recharge").getJSONObject(0);
                    status = c.getString("ResponseStatus");
                    paid = c.getString("ResponseCode").equals("1");
                } catch (Exception e) {
                    status = "Recharge failed, try again";
                }
                final String shown = status;
                final boolean done = paid;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(OrderPage.this, shown, Toast.LENGTH_SHORT).show();
                        if (done) {
                            startActivity(new Intent(OrderPage.this, Home.class));
                            finish();
                        }
                    }
                });
            }
        }.start();
    }
}
