/*
 * Shows the service tiles as a three-column grid. When the view is created, it decodes seven
 * drawable icons into a twelve-slot bitmap array. It then hands the array, along with the names
 * from R.array.services_list, to HomeAdapter. The activity captured in onCreate serves as the
 * adapter and layout-manager context, so onCreate must run before onCreateView.
 */
package com.AltaVik.Fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.AltaVik.Adapter.HomeAdapter;
import com.AltaVik.R;

public class Tab1 extends Fragment {

    private View parentView;
    Unbinder unbinder;
    private AppCompatActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeAdapter homeAdapter;

    /**
     * Stores the tab position under "pos". This class never reads the value back.
     */
    public static Fragment getInstance(int position) {
        Tab1 tab1 = new Tab1();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        tab1.setArguments(bundle);
        return tab1;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public Tab1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_tab1, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        setBodyUI();
        return parentView;
    }

    public void setBodyUI() {

        // Only slots 0 to 6 are filled; slots 7 to 11 stay null.
        Bitmap[] bitmaps = new Bitmap[12];
        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.mobile_recharge);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gas);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.data_card);
        bitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.dth);
        bitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.bbps);
        bitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.landline);
        bitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.rec);

        homeAdapter = new HomeAdapter(activity, getResources().getStringArray(R.array.services_list), bitmaps);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(homeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView after the view is destroyed.
        unbinder.unbind();
    }

}
