/*
 * Opens the "app_prefs" store and, on every construction, sets the suborder widget visibility flag
 * to true, overwriting any earlier value.
 */
package settings;

import android.content.Context;

import storage.SharedPrefs;

public final class HomepageSettings {
    public final SharedPrefs prefs;

    public HomepageSettings(Context context) {
        SharedPrefs sharedPrefs = new SharedPrefs(context, "app_prefs", false);
        this.prefs = sharedPrefs;
        sharedPrefs.putBoolean("homepage.suborderWidgetVisible", true);
    }
}
