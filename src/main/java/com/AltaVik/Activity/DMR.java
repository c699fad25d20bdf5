/*
 * Opens the DMR panel. It sets up the status bar and a toolbar titled "DMR Panel" with an Up
 * arrow, then places a new DMRLogin fragment in the frameDmr container. Back and Up both leave
 * with the slide-out animation.
 */
package com.AltaVik.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AltaVik.Fragments.DMRLogin;
import com.AltaVik.R;

public class DMR extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameDmr)
    FrameLayout frameDmr;
    @SuppressLint("WifiManagerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        setContentView(R.layout.activity_dmr_login);
        // Bound before setSupportActionBar, because the toolbar field is null until then.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 21)
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DMR Panel");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void initView() {
        // Uses the framework FragmentManager, so DMRLogin must extend android.app.Fragment. The
        // add has no back-stack entry, so Back closes the activity instead of removing the
        // fragment.
        getFragmentManager().beginTransaction().add(R.id.frameDmr, new DMRLogin())
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up reuses onBackPressed, so it exits the same way as the Back key.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
