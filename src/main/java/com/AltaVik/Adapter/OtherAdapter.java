package com.AltaVik.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * The Others grid; none of its items has a screen yet.
 */
public class OtherAdapter extends GridAdapter {
    public OtherAdapter(Activity activity, String[] names, Bitmap[] icons) {
        super(activity, names, icons);
    }
}
