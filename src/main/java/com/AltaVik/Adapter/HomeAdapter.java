package com.AltaVik.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.AltaVik.Activity.Recharge;
import com.AltaVik.Fragments.DTH;
import com.AltaVik.Fragments.Data;
import com.AltaVik.Fragments.LandLine;

/**
 * The Services grid. Data Card, DTH and Landline open their recharge forms; the other services
 * have no screen yet.
 */
public class HomeAdapter extends GridAdapter {
    public HomeAdapter(Activity activity, String[] names, Bitmap[] icons) {
        super(activity, names, icons);
    }

    @Override
    protected void onItemClick(int position) {
        Class<?> form = position == 2 ? Data.class : position == 3 ? DTH.class : position == 5 ? LandLine.class : null;
        if (form != null) {
            activity.startActivity(new Intent(activity, Recharge.class)
                    .putExtra("title", names[position]).putExtra("form", form.getName()));
        }
    }
}
