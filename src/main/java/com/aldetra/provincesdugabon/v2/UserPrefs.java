/*
 * Writes the logged-in user's profile into the private "prov" preferences file. The full
 * constructor captures the values, and setUserData stores them all with "connect" set to true. The
 * one-argument constructor opens the same file with every field null. Setters change only this
 * object, so nothing reaches storage until setUserData is called again.
 */
package com.aldetra.provincesdugabon.v2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    Activity activity;
    private String email,user_photos, public_profile,name,id;
     SharedPreferences preferences;

    public UserPrefs(Activity activity, String email, String user_photos, String public_profile, String name, String id) {
        this.activity=activity;
        this.email = email;
        this.name=name;
        this.id=id;
        this.user_photos = user_photos;
        this.public_profile = public_profile;
        preferences=activity.getSharedPreferences("prov", Context.MODE_PRIVATE);
    }

    public UserPrefs(Activity activity) {
        this.activity = activity;
        preferences= activity.getSharedPreferences("prov", Context.MODE_PRIVATE);

    }
    public void setUserData()
    {
        SharedPreferences.Editor editor=preferences.edit();
        // A field that is still null, as after the one-argument constructor, removes its key
        // instead of storing a value.
        editor.putString("email",getEmail());
        editor.putString("id",getId());
        editor.putString("name",getName());
        editor.putString("user_photos",getUser_photos());
        editor.putString("public_profile",getPublic_profile());
        // "connect" is always written as true here. apply() makes the new values visible in memory
        // at once and saves them to disk in the background.
        editor.putBoolean("connect",true);
        editor.apply();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(String user_photos) {
        this.user_photos = user_photos;
    }

    public String getPublic_profile() {
        return public_profile;
    }

    public void setPublic_profile(String public_profile) {
        this.public_profile = public_profile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
