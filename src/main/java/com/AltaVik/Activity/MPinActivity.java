/*
 * Shows a PIN entry screen that compares the typed text with the "Mpin" value stored in the
 * "LoginPrefs" preferences, opening Home and closing itself on a match. onCreate sets the layout
 * and the status bar styling, binds views through ButterKnife, then calls setBodyUI to attach the
 * text watcher and the Logout click handler. Back and up navigation both play the reverse slide
 * animation.
 */
package com.AltaVik.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AltaVik.R;
import com.AltaVik.Utills.CommonUtils;

public class MPinActivity extends AppCompatActivity {
    public static final String AUTH_API_TAG = "auth";
    Context context = this;

    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.Logout)
    LinearLayout Logout;
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the entry slide applies as this screen opens.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);

        // On API 23 and up, clears the translucent status flag, lets the layout extend under the
        // status bar and colors the bar with colorPrimaryDark.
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

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and setBodyUI needs etPin and Logout to be non-null.
        ButterKnife.bind(this);
        setBodyUI();
    }

    private void setBodyUI() {
        // Loaded before the watcher is attached, so it is ready by the time the first character is
        // typed.
        sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs only when exactly four characters are present, so "123" does
                // nothing and "1234" triggers the comparison.
                if(charSequence.length()==4){
                    // The comparison ignores case, so a stored "ab12" also accepts "AB12".
                    if(etPin.getText().toString().equalsIgnoreCase(sharedPreferences.getString("Mpin",""))){
                        CommonUtils.hideSoftKeyboard(MPinActivity.this);
                        Intent home = new Intent(MPinActivity.this, Home.class);
                        startActivity(home);
                        // Finishing removes this screen, so going back from Home does not return
                        // to the PIN prompt.
                        finish();
                    }else {
                        Toast.makeText(MPinActivity.this, "mPin is wrong", Toast.LENGTH_SHORT).show();
                        // Clearing the text fires onTextChanged again with length 0, which the
                        // length check skips.
                        etPin.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.logout(MPinActivity.this);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true to mark up navigation as handled after the same back handling.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the transition that follows swaps in the
        // reverse slide.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
