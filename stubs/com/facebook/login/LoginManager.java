// Stand-in for Facebook's SDK (a sign-in service): no network; it signs in at once as the one local
// profile that it holds and answers the registered callback; logOut forgets the sign-in.
package com.facebook.login;

import android.app.Activity;

import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;
    private LoginResult signedIn;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        signedIn = new LoginResult("100001", "Utilisateur local",
                permissions.contains("email") ? "utilisateur@provinces.example" : null,
                permissions.contains("user_photos") ? "http://localhost/photo.png" : null,
                permissions.contains("public_profile") ? "http://localhost/profil/100001" : null);
        // Answers inside this call; the SDK answers later, after its login screen.
        if (callback != null) {
            callback.onSuccess(signedIn);
        }
    }

    public void logOut() {
        signedIn = null;
    }

    public boolean isSignedIn() {
        return signedIn != null;
    }
}
