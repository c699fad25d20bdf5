package com.AltaVik.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * The Payments grid; taps go to the listener that the tab sets.
 */
public class PayAdapter extends GridAdapter {
    private InteractionListener listener;

    public interface InteractionListener {
        void onItemOnClick(int position);
    }

    public PayAdapter(Activity activity, String[] names, Bitmap[] icons) {
        super(activity, names, icons);
    }

    public void setListInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemClick(int position) {
        if (listener != null) listener.onItemOnClick(position);
    }
}
