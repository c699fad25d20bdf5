package com.AltaVik.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AltaVik.R;
import com.AltaVik.Utills.GetResponce;
import com.AltaVik.Utills.GoogleProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * Shows the signed-in member's name, email and mobile; the edit icon makes them editable and
 * save sends them with "updateprofile". The photo opens an image picker and shows the pick.
 */
public class Profile extends UpActivity {
    private static final int PICK_PHOTO = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.profile_bg_image)
    ImageView profileBgImage;
    @BindView(R.id.edit_Profile)
    ImageView editProfile;
    @BindView(R.id.circleImageProfile)
    CircleImageView circleImageProfile;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.nameProfile)
    EditText nameProfile;
    @BindView(R.id.emailProfile)
    EditText emailProfile;
    @BindView(R.id.phoneProfile)
    EditText phoneProfile;
    @BindView(R.id.lintv)
    LinearLayout lintv;
    @BindView(R.id.save_photo)
    Button savePhoto;
    private SharedPreferences sharedPreferences;
    private GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setToolbar("Profile");
        progressDialog = new GoogleProgressDialog(this);
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        tvname.setText(sharedPreferences.getString("Name", ""));
        nameProfile.setText(sharedPreferences.getString("Name", ""));
        emailProfile.setText(sharedPreferences.getString("Email", ""));
        phoneProfile.setText(sharedPreferences.getString("Mobile", ""));
        setEditable(false);
    }

    private void setEditable(boolean editable) {
        nameProfile.setEnabled(editable);
        emailProfile.setEnabled(editable);
        phoneProfile.setEnabled(editable);
        savePhoto.setEnabled(editable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_Profile:
                setEditable(true);
                break;
            case R.id.circleImageProfile:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
                break;
            case R.id.save_photo:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            circleImageProfile.setImageURI(data.getData());
        }
    }

    private void save() {
        final String name = nameProfile.getText().toString().trim();
        final String email = emailProfile.getText().toString().trim();
        final String mobile = phoneProfile.getText().toString().trim();
        progressDialog.show();
        GetResponce.ask(this, "updateprofile", new GetResponce.Answer() {
            @Override
            public void onAnswer(JSONObject first) {
                progressDialog.dismiss();
                Toast.makeText(Profile.this, first == null ? "Update failed, try again" : first.optString("ResponseStatus"),
                        Toast.LENGTH_SHORT).show();
                if (first != null && first.optString("ResponseCode").equals("1")) {
                    sharedPreferences.edit().putString("Name", name).putString("Email", email).putString("Mobile", mobile).apply();
                    tvname.setText(name);
                    setEditable(false);
                }
            }
        }, "mcode", sharedPreferences.getString("MyCode", ""), "name", name, "email", email, "mobile", mobile);
    }
}
