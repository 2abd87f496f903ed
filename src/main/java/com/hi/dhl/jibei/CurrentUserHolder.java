/*
 * Keeps one shared user record in a static field that any caller can read or replace, and exposes
 * a fixed reference to the platform Fragment class.
 */
package com.hi.dhl.jibei;

import android.app.Fragment;

import com.hi.dhl.jibei.model.data.UserModel;

public final class CurrentUserHolder {
    public static final CurrentUserHolder INSTANCE = new CurrentUserHolder();

    private static final Class<Fragment> FRAGMENT_CLASS = Fragment.class;

    /**
     * Static, so every caller sees the same value; getUser returns this default until setUser
     * replaces it, and returns null if null was set.
     */
    private static UserModel user = new UserModel(0L, "");

    private CurrentUserHolder() {
    }

    public final Class<Fragment> getFragmentClass() {
        return FRAGMENT_CLASS;
    }

    public final void setUser(UserModel userModel) {
        user = userModel;
    }

    public final UserModel getUser() {
        return user;
    }

}
