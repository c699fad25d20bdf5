package com.AltaVik.Activity;

import android.os.Bundle;

import com.AltaVik.R;

/**
 * Stand-in for the mPOS screen: the card reader is a device this project does not rebuild, so
 * the screen only says that no reader is connected.
 */
public class MposActivity extends UpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpos);
        setToolbar("mPOS");
    }
}
