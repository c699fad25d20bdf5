package com.AltaVik.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import org.json.JSONObject;

/**
 * The launcher. With a stored session it asks for the mPin; else it signs in with user id and
 * password, stores what the other screens read, caches the operator list and opens Home.
 */
public class Login extends AppCompatActivity {
    private EditText etUserid, etPassword;
    private SharedPreferences sharedPreferences;
    private GoogleProgressDialog progressDialog;

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiConstants.deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        if (!sharedPreferences.getString("MyCode", "").isEmpty()) {
            startActivity(new Intent(this, MPinActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        etUserid = findViewById(R.id.et_userid);
        etPassword = findViewById(R.id.et_password);
        progressDialog = new GoogleProgressDialog(this);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        final String userid = etUserid.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (userid.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Enter user id and password", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        final String loginip = CommonUtils.loginIp(this);
        new Thread() {
            public void run() {
                String status;
                boolean signedIn = false;
                try {
                    JSONObject c = new JSONObject(GetResponce.call(Login.this, "login", "userid", userid, "password", password,
                            "deviceid", ApiConstants.deviceid, "loginip", loginip)).getJSONArray("login").getJSONObject(0);
                    status = c.getString("ResponseStatus");
                    if (c.getString("ResponseCode").equals("1")) {
                        String mcode = c.getString("MyCode");
                        SharedPreferences.Editor editor = sharedPreferences.edit().putString("MyCode", mcode);
                        for (String name : new String[]{"Memberid", "Msrno", "Mpin", "Name", "Email", "Mobile"}) {
                            editor.putString(name, c.getString(name));
                        }
                        editor.putString("resOperators", GetResponce.call(Login.this, "optrs", "mcode", mcode,
                                "deviceid", ApiConstants.deviceid, "loginip", loginip)).apply();
                        signedIn = true;
                    }
                } catch (Exception e) {
                    status = "Login failed, try again";
                }
                final String shown = status;
                final boolean done = signedIn;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (done) {
                            startActivity(new Intent(Login.this, Home.class));
                            finish();
                        } else {
                            Toast.makeText(Login.this, shown, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }
}
