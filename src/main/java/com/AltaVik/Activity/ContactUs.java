/*
 * Shows the contact screen. On creation it reads the device's Wi-Fi IP and the stored Msrno, shows
 * a progress dialog and requests the "contact" operation on a worker thread. A successful reply
 * fills the two phone rows and the email row on the UI thread, and that step then starts the
 * "getdisti" request, whose reply fills the distributor name, mobile and email. Results and errors
 * return to the UI thread through runOnUiThread in showContacts, showDistributor and showToast.
 * Tapping a row opens the dialer or an email chooser with the shown text, and the two icons open
 * AnyDesk or a WhatsApp chat link.
 */
package com.AltaVik.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AltaVik.R;
import com.AltaVik.Utills.ApiConstants;
import com.AltaVik.Utills.CommonUtils;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mob)
    LinearLayout mob;

    @BindView(R.id.tv_mob1)
    TextView tvMob1;
    @BindView(R.id.ll_tv_mob1)
    LinearLayout llTvMob1;
    @BindView(R.id.tv_mob2)
    TextView tvMob2;
    @BindView(R.id.ll_tv_mob2)
    LinearLayout llTvMob2;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.ll_tv_mail)
    LinearLayout llTvMail;
    @BindView(R.id.dist_name)
    TextView distName;
    @BindView(R.id.tv_mob_dis)
    TextView tvMobDis;
    @BindView(R.id.ll_tv_mob_dis)
    LinearLayout llTvMobDis;
    @BindView(R.id.tv_mail_dist)
    TextView tvMailDist;
    @BindView(R.id.ll_tv_mail_dist)
    LinearLayout llTvMailDist;
    @BindView(R.id.img_anydesk)
    ImageView imgAnydesk;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    private WifiManager wm;
    Context ctx = this;
    /**
     * Wi-Fi IPv4 address as dotted text, sent as loginip with the contact request.
     */
    private String devip;
    private GoogleProgressDialog progressDialog;
    /**
     * Response fields are appended in a fixed order: 0 company name, 1 phone, 2 mobile, 3 email, 4
     * website. showContacts reads positions 1 to 3 by that order.
     */
    ArrayList<String> contents = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * Member number read from preferences in setBodyUI and sent as MsrNo by getDistributer.
     */
    private String msr;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.equals(1)) {
                progressDialog.dismiss();
            }
        }
    };

    @SuppressLint("WifiManagerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in pair for entering this screen; leaving uses the reverse pair in onBackPressed.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        setContentView(R.layout.activity_contact_us);
        // On API 23 and up, drops the translucent status flag, lets the layout draw under the
        // status bar and tints the bar with colorPrimary.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Binding must come before setBodyUI, which uses the toolbar field.
        ButterKnife.bind(this);
        setBodyUI();
    }

    private void setBodyUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wm = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        progressDialog = new GoogleProgressDialog(this);
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        // Expects Msrno to already be present in this preference file; no default is supplied.
        msr = sharedPreferences.getString("Msrno", null).toString();
        // Runs last, after devip and msr are set, because the two requests read both.
        startDialog();

    }

    @OnClick({R.id.ll_tv_mob1, R.id.ll_tv_mob2, R.id.ll_tv_mail, R.id.ll_tv_mob_dis, R.id.ll_tv_mail_dist, R.id.img_anydesk, R.id.img_whatsapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tv_mob1:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is used.
                Intent intentcall = new Intent(Intent.ACTION_DIAL);
                intentcall.setData(Uri.parse("tel:" + tvMob1.getText().toString()));
                startActivity(intentcall);
                break;
            case R.id.ll_tv_mob2:
                Intent intentcall1 = new Intent(Intent.ACTION_DIAL);
                intentcall1.setData(Uri.parse("tel:" + tvMob2.getText().toString()));
                startActivity(intentcall1);
                break;
            case R.id.ll_tv_mail:
                // ACTION_SEND with type text/plain goes through a chooser so the user picks the
                // mail app; the recipient is the email text currently shown.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{tvMail.getText().toString()});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                break;
            case R.id.ll_tv_mob_dis:
                Intent intentmd = new Intent(Intent.ACTION_DIAL);
                intentmd.setData(Uri.parse("tel:" + tvMobDis.getText().toString()));
                startActivity(intentmd);
                break;
            case R.id.ll_tv_mail_dist:
                Intent emailIntentd = new Intent(android.content.Intent.ACTION_SEND);
                emailIntentd.setType("text/plain");
                emailIntentd.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{tvMailDist.getText().toString()});
                emailIntentd.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                emailIntentd.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(emailIntentd, "Send Email"));
                break;
            case R.id.img_anydesk:
                // Launches AnyDesk when its package is found, otherwise opens its Play Store page.
                String appPackageName = "com.anydesk.anydeskandroid";
                if (appInstalledOrNot(appPackageName)) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(appPackageName);
                    startActivity(intent);
                    Log.i("mm", "Application is already installed.");
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(i);
                    Log.i("mm", "Application is not currently installed.");
                }
                break;
            case R.id.img_whatsapp:
                // The wa.me link opens a chat with "Hello" prefilled, in WhatsApp or a browser.
                String url = "https://wa.me/910000000000?text=Hello";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

        }
    }

    private void startDialog() {
        // The dialog is shown on the UI thread before any network work starts; it is closed by
        // showContacts, showDistributor or an error path.
        progressDialog.show();

        // setData starts its own worker thread, so this outer thread only launches it and then
        // ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        }).start();

    }

    private void setData() {
        // key and data are filled in the same order so each name lines up with its value by index:
        // url with BaseUrl, OPERATIONNAME with "contact", deviceid, and loginip with devip.
        final ArrayList<String> key = new ArrayList<>();
        final ArrayList<String> data = new ArrayList<>();
        data.add(ApiConstants.BaseUrl);
        data.add("contact");
        data.add(ApiConstants.deviceid);
        data.add(devip);

        key.add("url");
        key.add("OPERATIONNAME");
        key.add("deviceid");
        key.add("loginip");


        new Thread() {
            public void run() {
                GetResponce getResponce= new GetResponce(ctx, key, data);
            try {
                // get() waits for the response on this worker thread, which keeps the wait off the
                // UI thread.
                String s = getResponce.execute().get();
                // The raw response is only logged under the tag result unless it contains "Toast".
                showToast(s);
                final JSONObject reader = new JSONObject(s);
                JSONArray sys = reader.getJSONArray("contact");
                // Only the first element is read. An empty array throws JSONException, and the
                // failure is shown.
                JSONObject c = sys.getJSONObject(0);
                // The match is by substring, so "1" and "10" both take the success path.
                if (c.getString("ResponseCode").contains("1")) {
                    contents.add(c.getString("CompanyName"));
                    contents.add(c.getString("Phone"));
                    contents.add(c.getString("Mobile"));
                    contents.add(c.getString("Email"));
                    contents.add(c.getString("Website"));
                    // showContacts starts the distributor fetch, so that request runs only after a
                    // successful contact response.
                    showContacts(contents);

                } else {
                    progressDialog.dismiss();
                    // The "Toast " prefix makes showToast display ResponseStatus; for example,
                    // "Toast Invalid" shows " Invalid".
                    showToast("Toast " + c.getString("ResponseStatus"));
                }

            } catch (InterruptedException e) {
                progressDialog.dismiss();
                showToast("Toast InterruptedException");
            } catch (ExecutionException e) {
                progressDialog.dismiss();
                showToast("Toast ExecutionException");
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.requestFailed(ContactUs.this, progressDialog);
            }
        }
    }.

    start();
}
// Messages containing "Toast" are shown from their first space on; anything else is only logged.
public void showToast(final String toast){
        runOnUiThread(new Runnable(){
public void run(){
        if(toast.contains("Toast")){
        // The cut starts at the first space, so "Toast ExecutionException" shows "
        // ExecutionException", keeping the leading space.
        String message=toast.substring(toast.indexOf(' '));

        Toast.makeText(ctx,message,Toast.LENGTH_SHORT).show();
        }else{
        Log.d("result",toast);
        }

        }});
        }

    public void showContacts(final ArrayList<String> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These indexes follow the order set in setData: 1 is Phone, 2 is Mobile and 3 is
                // Email; positions 0 and 4 are not displayed.
                tvMob1.setText(data.get(1));
                tvMob2.setText(data.get(2));
                tvMail.setText(data.get(3));
                // The dialog closes here, before getDistributer starts, so the distributor request
                // runs with no dialog showing.
                progressDialog.dismiss();
                getDistributer();
            }
        });
    }

    /**
     * Called from the distributor worker thread; runOnUiThread moves the view updates onto the UI
     * thread.
     */
    public void showDistributor(final String name, final String contact, final String mailid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                distName.setText(name);
                tvMailDist.setText(mailid);
                tvMobDis.setText(contact);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the same index-paired lists as setData, with operation "getdisti" and MsrNo taken
     * from msr.
     */
    private void getDistributer() {
        final ArrayList<String> key = new ArrayList<>();
        final ArrayList<String> data = new ArrayList<>();
        data.add(ApiConstants.BaseUrl);
        data.add("getdisti");
        data.add(msr);

        key.add("url");
        key.add("OPERATIONNAME");
        key.add("MsrNo");


        new Thread() {
            public void run() {
                GetResponce responce= new GetResponce(ctx, key, data);
                try {
                    String s = responce.execute().get();
                    showToast(s);
                    final JSONObject reader = new JSONObject(s);
                    JSONArray sys = reader.getJSONArray("getdisti");
                    JSONObject c = sys.getJSONObject(0);
                    // Name parts are joined with one space: "A" and "B" give "A B". Any missing
                    // key throws JSONException: the distributor fields stay unset and the failure
                    // is shown.
                    showDistributor(c.getString("FirstName")+" "+c.getString("LastName"),c.getString("Mobile"),c.getString("Email"));

                } catch (InterruptedException e) {
                    showToast("Toast InterruptedException");
                } catch (ExecutionException e) {
                    showToast("Toast ExecutionException");
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(ContactUs.this, progressDialog);
                }
            }
        }.start();
    }

    /**
     * NameNotFoundException from getPackageInfo is the not-installed signal.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // The Up arrow goes through onBackPressed, so it finishes the same way as the Back key.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide-out pair replaces the default exit animation.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
