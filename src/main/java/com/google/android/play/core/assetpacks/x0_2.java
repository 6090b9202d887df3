package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's link helpers that the shrinker placed under this name.
 */
public final class x0_2 {

    /**
     * Opens a web link outside the app (in the browser). A link written without its scheme
     * ("www...") is opened as http.
     */
    public static void h0(Context context, String url) {
        String link = url.startsWith("http") ? url : "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
