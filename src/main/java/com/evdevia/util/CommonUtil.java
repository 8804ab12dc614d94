/*
 * Static helpers for screens: a connectivity check, a short toast, and dp-to-pixel conversion.
 */
package com.evdevia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.Toast;

public class CommonUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // isn't connected.
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static float dpToPx(Context context, int dp) {
        // Multiplies by the screen density, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
