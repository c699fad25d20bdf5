package com.AltaVik.Activity.AepsActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AltaVik.Activity.UpActivity;
import com.AltaVik.Fragments.DMRLogin;
import com.AltaVik.R;

/**
 * AEPS customer search: looks a customer up by mobile with the "searchcust" request.
 */
public class SearchCustomer extends UpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer);
        setToolbar("AEPS");
        final EditText mobile = findViewById(R.id.customer_mobile);
        final TextView status = findViewById(R.id.customer_status);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DMRLogin.lookUp(SearchCustomer.this, "searchcust", mobile.getText().toString().trim(), status);
            }
        });
    }
}
