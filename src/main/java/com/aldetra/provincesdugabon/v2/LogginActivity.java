/*
 * The login callback is registered on the LoginManager singleton before the button can start a
 * login, so the outcome of logInWithReadPermissions reaches onSuccess. HomeTest reads the stored
 * profile back from the "prov" preferences right after the click. Main9Activity is started for a
 * result, which onActivityResult checks.
 */
package com.aldetra.provincesdugabon.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.aldetra.provincesdugabon.R;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in; stores the profile in UserPrefs and opens the home grid, then finishes when
 * the home grid comes back with result 111.
 */
public class LogginActivity extends AppCompatActivity {
    /**
     * Request code that ties the grid's result back to onActivityResult.
     */
    private static final int MAIN9_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.activity_loggin);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LoginManager.getInstance().registerCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                new UserPrefs(LogginActivity.this, result.getEmail(), result.getPicture(), result.getLink(),
                        result.getName(), result.getId()).setUserData();
                // Started for a result instead of finishing here, so this screen stays under the
                // grid until the grid reports 111.
                startActivityForResult(new Intent(LogginActivity.this, Main9Activity.class), MAIN9_REQUEST);
            }
        });
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(LogginActivity.this,
                        Arrays.asList("public_profile", "email", "user_photos"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Main9Activity's Back sets result 111, so leaving the grid closes this screen too. Any
        // other code, such as 0 in HomeTest, keeps it open.
        if (requestCode == MAIN9_REQUEST && resultCode == 111) {
            finish();
        }
    }
}
