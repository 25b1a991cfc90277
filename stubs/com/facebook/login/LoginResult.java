// Stand-in for Facebook's SDK: the signed-in profile, each field present only when its permission was asked.
package com.facebook.login;

public class LoginResult {
    private final String id, name, email, picture, link;

    LoginResult(String id, String name, String email, String picture, String link) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.picture = picture;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }
}
