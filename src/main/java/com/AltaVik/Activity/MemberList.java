/*
 * Fetches members from the server and shows them in a ListView, or a "no record" text when none
 * come back. onCreate styles the status bar, binds views, then calls setBodyUI, which sets the
 * toolbar, reads the device's Wi-Fi IP and the stored MyCode and Memberid values, and starts
 * getmemberList. That method builds paired key and value lists for a "listreg" request and waits
 * for GetResponce on a worker thread. It then parses the "listreg" array into MemberListBean
 * objects and switches to the UI thread to attach a MemberListAdapter. Every failure path goes to
 * CommonUtils.requestFailed together with the progress dialog.
 */
package com.AltaVik.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AltaVik.Adapter.MemberListAdapter;
import com.AltaVik.Beans.MemberListBean;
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

public class MemberList extends AppCompatActivity {
    Context context = this;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.memberList)
    ListView memberList;
    @BindView(R.id.no_record)
    TextView noRecord;
    /**
     * Filled on the worker thread and then handed to the adapter on the UI thread.
     */
    private List<MemberListBean> memberListBeans;
    private SharedPreferences sharedPreferences;
    private String mcode, memberid;
    private GoogleProgressDialog progressDialog;
    private WifiManager wm;
    /**
     * Dotted form of the Wi-Fi address, sent as the loginip parameter.
     */
    private String devip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        if (Build.VERSION.SDK_INT >= 23)
        {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
        }

        ButterKnife.bind(this);
        setBodyUI();
    }

    private void setBodyUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Member List");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new GoogleProgressDialog(this);
        wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        // Missing MyCode or Memberid keys fall back to an empty default instead of null.
        sharedPreferences = this.getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        mcode=sharedPreferences.getString("MyCode","");
        memberid=sharedPreferences.getString("Memberid","");
        // Created before the request starts, so the worker thread always has a list to add to.
        memberListBeans=new ArrayList<MemberListBean>();
        getmemberList();
    }

    private void getmemberList() {
        progressDialog.show();
        // Keys and values pair by index: position 0 is url with BaseUrl, 1 is OperationName with
        // "listreg", and so on. Any added or reordered entry must keep both lists aligned.
        final ArrayList key = new ArrayList();
        final ArrayList value = new ArrayList();
        value.add(ApiConstants.BaseUrl);value.add("listreg");value.add(mcode);value.add(ApiConstants.deviceid);value.add(devip);value.add(memberid);
        key.add("url");key.add("OperationName");key.add("mcode");key.add("deviceid");key.add("loginip");key.add("memberid");
        Log.d("params get MemberList",ApiConstants.BaseUrl+"....listreg..."+mcode+"..."+ApiConstants.deviceid+"..."+devip+"..."+memberid);
        // Runs on a separate thread because get() blocks until GetResponce produces its result,
        // and the UI thread must stay free meanwhile.
        Thread thread = new Thread() {
            public void run() {
                GetResponce getResponce = new GetResponce(MemberList.this, key, value);
                try {
                    // get() waits for the result, and the InterruptedException and
                    // ExecutionException catches below handle an interrupted or failed wait.
                    String result = getResponce.execute().get();
                    Log.d("response",result);
                    JSONObject jsonObject = new JSONObject(result);
                    // Reached only once the response parses as JSON, so a malformed response skips
                    // this and is handled by requestFailed.
                    progressDialog.dismiss();

                    // getJSONArray and each getString throw JSONException when a key is missing,
                    // so one incomplete member stops the loop and the list is never shown.
                    JSONArray jsonArray=jsonObject.getJSONArray("listreg");
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject member=jsonArray.getJSONObject(i);
                        MemberListBean memberListBean=new MemberListBean();
                        memberListBean.setMembertype(member.getString("MemberType"));
                        memberListBean.setMemberid(member.getString("MemberID"));
                        memberListBean.setName(member.getString("MemberName"));
                        memberListBean.setEmail(member.getString("Email"));
                        memberListBean.setMobile(member.getString("Mobile"));
                        memberListBean.setStatus(member.getString("ActiveStatus"));
                        memberListBean.setAddress(member.getString("Address"));
                        memberListBeans.add(memberListBean);
                    }

                    // View changes must happen on the UI thread, so the visibility switch and the
                    // adapter are posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty "listreg" array shows the noRecord text and hides the list,
                            // and any other size does the reverse.
                            if(memberListBeans.size()==0){
                                noRecord.setVisibility(View.VISIBLE);
                                memberList.setVisibility(View.GONE);
                            }else {
                                noRecord.setVisibility(View.GONE);
                                memberList.setVisibility(View.VISIBLE);
                            }
                            // The adapter is attached in both cases, even when the list is empty.
                            MemberListAdapter memberListAdapter =new MemberListAdapter(MemberList.this,memberListBeans);
                            memberList.setAdapter(memberListAdapter);
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(MemberList.this, progressDialog);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(MemberList.this, progressDialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(MemberList.this, progressDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(MemberList.this, progressDialog);
                }
            }
        };
        thread.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Reuses the back handling and returns true so the toolbar's up arrow counts as handled.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse slide after super.onBackPressed finishes the activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
