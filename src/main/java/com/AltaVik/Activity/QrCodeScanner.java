/*
 * Scans a QR code, takes a mobile number from its text and sends a money transfer of a given
 * amount to that number. onCreate reads the stored member code and the "amount" extra, then starts
 * the scanner at once. The scan result comes back in onActivityResult, which shows a dialog with
 * the text and sets the mobile field. The dialog's OK either closes the screen or calls sendData.
 * sendData posts the request on a worker thread and returns to Home on success.
 */
package com.AltaVik.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeScanner extends AppCompatActivity {

    private AlertDialog alertDialog;
    private LayoutInflater inflater;
    private IntentIntegrator qrScan;
    /**
     * Comes from the launching intent's "amount" extra and is sent unchanged as the transfer
     * amount.
     */
    private String amount;
    private String mCode;
    private WifiManager wm;
    private String LoginIp;
    private String rStatus;
    private GoogleProgressDialog progressDialog;
    private String mobile;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);
        init();
    }

    private void init() {
        progressDialog=new GoogleProgressDialog(QrCodeScanner.this);
        sharedPreferences=getSharedPreferences("LoginPrefs",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        // The member code saved in "LoginPrefs" under "MyCode", or an empty string if none was
        // stored.
        mCode=sharedPreferences.getString("MyCode","");
        amount=getIntent().getStringExtra("amount");
        qrScan = new IntentIntegrator(this);
        qrScan.initiateScan();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents means nothing was read; the dialog is still shown, with the
            // invalid-code text instead, and its OK closes the screen without a transfer.
            if (result.getContents() == null) {
                Toast.makeText(this, getResources().getString(R.string.result_not_found),Toast.LENGTH_LONG).show();
                infoDialog(getResources().getString(R.string.qr_code_is_invalid));
                // This must come after infoDialog, because infoDialog overwrites mobile from the
                // text it shows; clearing it afterwards is what makes OK take the finish path.
                mobile = null;
            } else {
                Toast.makeText(this, result.getContents(), Toast.LENGTH_LONG).show();
                infoDialog(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    public void infoDialog(String info) {
        final Dialog dialog = new Dialog(QrCodeScanner.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qr_scanner);
        final Button ok_btn = dialog.findViewById(R.id.ok_qr);
        final TextView infoText = dialog.findViewById(R.id.info_qr);
        infoText.setText(info);
        // the receiver's mobile number is the last 10 characters of the scanned text (or all of it if shorter)
        mobile = info.substring(Math.max(0, info.length() - 10));
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobile == null) {
                    finish();
                } else {
                    sendData();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("WifiManagerLeak")
    private void sendData() {
        progressDialog.show();
        // key and data are parallel lists, so the name at each position labels the value at that
        // same position; adding or reordering one means changing the other the same way.
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        wm = (WifiManager) getSystemService(WIFI_SERVICE);
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.CUPCAKE) {
            // The Wi-Fi IPv4 address is given as an int and formatted to dotted text; with no
            // Wi-Fi connection it reads as 0.0.0.0.
            LoginIp  =  Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }
        data.add(ApiConstants.BaseUrl);
        data.add("trfRT");
        data.add(mCode);
        data.add(ApiConstants.deviceid);
        data.add(LoginIp);
        data.add(mobile);
        data.add(amount);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("tonumber");
        key.add("amount");
        // The request runs off the UI thread because get() blocks until the response arrives; UI
        // work from here goes through runOnUiThread.
        Thread thread=new Thread(){
            @Override
            public void run() {
                GetResponce getResponce = new GetResponce(QrCodeScanner.this, key, data);
                String response = null;
                try {
                    if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.CUPCAKE) {
                        response = getResponce.execute().get();
                    }
                    Log.d("response", response);
                    progressDialog.dismiss();
                    // The reply is expected to hold a "trfRT" array whose first object carries
                    // ResponseStatus and ResponseCode.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject reply=jsonObject.getJSONArray("trfRT").getJSONObject(0);
                    // rStatus is kept in a field so the Runnables posted to the UI thread can read
                    // it for their toast.
                    rStatus=reply.getString("ResponseStatus");
                    String rcode=reply.getString("ResponseCode");
                    // Any code that contains a "1" counts as success: "1" and "10" both pass,
                    // while "0" does not.
                    if(rcode.contains("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(QrCodeScanner.this,rStatus,Toast.LENGTH_SHORT).show();
                                // On success the screen opens Home and closes itself, so Back does
                                // not return to the scanner.
                                startActivity(new Intent(QrCodeScanner.this,Home.class));
                                finish();
                            }
                        });
                    }
                    else {
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(QrCodeScanner.this,rStatus,Toast.LENGTH_SHORT).show();
                                // On failure the screen only closes, showing the server's status
                                // text as a toast.
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QrCodeScanner.this, "Toast InterruptedException", Toast.LENGTH_SHORT).show();
                        }
                    });
                    progressDialog.dismiss();
                } catch (ExecutionException e) {
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QrCodeScanner.this, "Toast ExecutionException", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    // Parsing failures go to the shared failure handler, which also receives the
                    // progress dialog.
                    CommonUtils.requestFailed(QrCodeScanner.this, progressDialog);
                }
                // This runs after every branch that does not throw, so the spinner is dismissed
                // whichever way the request ends.
                progressDialog.dismiss();
            }
        };
        thread.start();
    }
}
