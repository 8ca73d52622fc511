/*
 * Reports whether the device has an active network that is also connected; no active network gives
 * false, as does one that exists but is not yet connected.
 */
package com.ixvoro.learn.english.language.course;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether they can fetch anything at all.
 */
public class InternetConnection {

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
