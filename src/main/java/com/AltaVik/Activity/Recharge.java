package com.AltaVik.Activity;

import android.app.Fragment;
import android.os.Bundle;

import com.AltaVik.R;

/**
 * Hosts a recharge form (Data, DTH or LandLine, named by the "form" extra) under a toolbar.
 */
public class Recharge extends UpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setToolbar(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.frame, Fragment.instantiate(this, getIntent().getStringExtra("form"))).commit();
        }
    }
}
