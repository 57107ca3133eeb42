/*
 * Holds two static helpers. The first builds an AlertDialog around a given view, with no title bar
 * and a transparent window background, and applies a custom style on API 21 and later. The second
 * reports whether the device has an active, connected network.
 */
package com.zentezo.dhaval.truthordare.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.zentezo.dhaval.truthordare.R;

public class Util {

    public static AlertDialog prepareDialog(Activity context, View view) {
        AlertDialog.Builder builder;
        // The custom dialog style is applied only from Lollipop (API 21) up; older devices get the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.MyCustomDialog);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setView(view);
        AlertDialog ad = builder.create();
        // This must run before the dialog's content is installed. create() builds the dialog
        // without showing it, so the request is still allowed here.
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // Clears the window background so only the supplied view's own shape is seen. If the
            // window is unavailable, the exception is printed and the dialog is still returned.
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ad;
    }

    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
