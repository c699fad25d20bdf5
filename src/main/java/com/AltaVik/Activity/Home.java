package com.AltaVik.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.AltaVik.Fragments.Tab1;
import com.AltaVik.Fragments.Tab2;
import com.AltaVik.Fragments.Tab3;
import com.AltaVik.R;
import com.AltaVik.Utills.CommonUtils;

/**
 * The main screen: Services, Payments and Others tabs, and a menu to the other screens.
 */
public class Home extends AppCompatActivity {
    private static final String[] TITLES = {"Services", "Payments", "Others"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getString(R.string.app_name));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? Tab1.getInstance(0) : position == 1 ? Tab2.getInstance(1) : Tab3.getInstance(2);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_profile:
                startActivity(new Intent(this, Profile.class));
                return true;
            case R.id.action_member_list:
                startActivity(new Intent(this, MemberList.class));
                return true;
            case R.id.action_contact_us:
                startActivity(new Intent(this, ContactUs.class));
                return true;
            case R.id.action_scan_pay:
                askAmount();
                return true;
            case R.id.action_logout:
                CommonUtils.logout(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scan & Pay: asks the amount, then scans the receiver's code.
     */
    private void askAmount() {
        final EditText amount = new EditText(this);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setHint("Amount");
        new AlertDialog.Builder(this).setTitle("Scan & Pay").setView(amount)
                .setPositiveButton("Scan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (amount.getText().length() == 0) {
                            Toast.makeText(Home.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(Home.this, QrCodeScanner.class).putExtra("amount", amount.getText().toString()));
                        }
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }
}
