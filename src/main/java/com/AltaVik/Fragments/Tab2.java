/*
 * Shows the payment tiles and reacts to taps through PayAdapter.InteractionListener. Position 0
 * opens DMR and position 2 opens MposActivity. Position 1 first loads the login code, member id
 * and Wi-Fi IP, then calls aepsData. aepsData sends an "aepsbal" request on a background thread.
 * Depending on the reply, it either shows a status toast or opens SearchCustomer. The fields used
 * by aepsData are set only in the position-1 branch, so that order must be kept.
 */
package com.AltaVik.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.AltaVik.Activity.AepsActivities.SearchCustomer;
import com.AltaVik.Activity.DMR;
import com.AltaVik.Activity.MposActivity;
import com.AltaVik.Adapter.PayAdapter;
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

public class Tab2 extends Fragment implements PayAdapter.InteractionListener {

    private View parentView;
    Unbinder unbinder;
    private AppCompatActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PayAdapter payAdapter;
    private WifiManager wm;
    private String devip ;
    private String mcode;
    /**
     * Created with each position-1 tap, then shown and dismissed by aepsData.
     */
    private GoogleProgressDialog progressDialog;
    private String memberid;
    private String MemberTypeID;
    private String msr;

    public static Fragment getInstance(int position) {
        Tab2 tab2 = new Tab2();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        tab2.setArguments(bundle);
        return tab2;
    }

    public Tab2() {
    }

    private SharedPreferences sharedPreferences;
    private String user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_tab2, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        setBodyUI();
        return parentView;
    }

    private void setBodyUI() {

        Bitmap[] bitmaps = new Bitmap[12];
        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.send_money);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.aeps_pay);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.mpos);

        // The twelve-slot array has only slots 0 to 2 filled. Their order matches the positions
        // handled in onItemOnClick.
        payAdapter = new PayAdapter(activity, getResources().getStringArray(R.array.payment_list), bitmaps);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Registers this fragment so tile taps arrive in onItemOnClick. Positions other than 0, 1
        // and 2 do nothing.
        payAdapter.setListInteractionListener(this);
        recyclerView.setAdapter(payAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    public void onItemOnClick(int position) {
        if(position == 0){
            activity.startActivity(new Intent(activity,DMR.class));
        }else if(position == 1){
            progressDialog = new GoogleProgressDialog(activity);
            sharedPreferences = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            // Uses the application context to look up the Wi-Fi service.
            wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            mcode = sharedPreferences.getString("MyCode", "");
            // Missing entries default to empty strings, which are sent as they are.
            memberid = sharedPreferences.getString("Memberid", "");

            aepsData();
        }else if(position == 2){
            activity.startActivity(new Intent(activity,MposActivity.class));
        }
    }

    /**
     * Depends on progressDialog, mcode, memberid and devip having been set by onItemOnClick just
     * before.
     */
    private void aepsData() {
        progressDialog.show();
        // Parallel lists with six pairs. The memberid pair comes last, and both lists must stay in
        // the same order.
        final ArrayList key = new ArrayList();
        ArrayList data = new ArrayList();

        data.add(ApiConstants.BaseUrl);
        data.add("aepsbal");
        data.add(mcode);
        data.add(ApiConstants.deviceid);
        data.add(devip);
        data.add(memberid);
        key.add("url");
        key.add("OperationName");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("memberid");
        Log.d("params aeps balance", ApiConstants.BaseUrl + "..." + "aepsbal" + "..." + mcode + "..." + ApiConstants.deviceid + "..." + devip + "..." + memberid);
        new Thread() {

            public void run() {
                GetResponce res = new GetResponce(activity, key, data);
                String response = null;
                try {
                    // Blocks only this worker thread until the task result is available.
                    response = res.execute().get();
                    Log.d("response", response);
                    JSONObject jsonObj = new JSONObject(response);
                    progressDialog.dismiss();
                    // Thrown if "aepsbal" is missing, before the branch below is reached. The
                    // dialog has already been dismissed at this point.
                    JSONArray aepsbal = jsonObj.getJSONArray("aepsbal");
                    // Searches the raw text for "ResponseCode" anywhere. If found, the first array
                    // entry is read. Otherwise SearchCustomer is started from this worker thread.
                    if (response.contains("ResponseCode")) {
                        // An empty array makes this throw JSONException, which ends in
                        // CommonUtils.requestFailed.
                        JSONObject jsonObject = aepsbal.getJSONObject(0);
                        final String responseCode = jsonObject.getString("ResponseCode");
                        final String responseStatus = jsonObject.getString("ResponseStatus");

                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                // Stuff that updates the UI

                                if (responseCode.equalsIgnoreCase("0")) {
                                    Toast.makeText(activity, responseStatus, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent(activity, SearchCustomer.class);
                        startActivity(intent);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(activity, progressDialog);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(activity, progressDialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(activity, progressDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.requestFailed(activity, progressDialog);
                }
            }
        }.start();

    }

}
