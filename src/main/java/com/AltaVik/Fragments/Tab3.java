/*
 * Shows four "other services" tiles in a three-column grid. When the view is created, it decodes
 * four icons into the first slots of a twelve-slot array. It then hands the array, along with
 * R.array.others_list, to OtherAdapter. The activity captured in onCreate is the context for both
 * the adapter and the layout manager.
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

import com.AltaVik.Adapter.OtherAdapter;
import com.AltaVik.R;

public class Tab3 extends Fragment {

    private View parentView;
    Unbinder unbinder;
    private AppCompatActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OtherAdapter otherAdapter;

    /**
     * Puts the position under "pos" in the arguments. Nothing in this class reads it.
     */
    public static Fragment getInstance(int position) {
        Tab3 tab3 = new Tab3();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        tab3.setArguments(bundle);
        return tab3;
    }

    /**
     * The framework needs this empty public constructor to re-create the fragment.
     */
    public Tab3() {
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
        parentView = inflater.inflate(R.layout.fragment_tab3, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        setBodyUI();
        return parentView;
    }

    private void setBodyUI() {

        // Slots 0 to 3 hold the icons; the remaining eight stay null.
        Bitmap[] bitmaps = new Bitmap[12];
        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hotel);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.flight);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.insurance);
        bitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.bus);

        otherAdapter = new OtherAdapter(activity, getResources().getStringArray(R.array.others_list), bitmaps);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(otherAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView reference once the view is gone.
        unbinder.unbind();
    }


}
