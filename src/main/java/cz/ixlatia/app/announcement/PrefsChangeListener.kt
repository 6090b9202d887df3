/*
 * Forwards every change in the watched preference file to the store, which rereads the closed
 * items whatever key changed.
 */
package cz.ixlatia.app.announcement

import android.content.SharedPreferences

internal class PrefsChangeListener(private val store: SharedPrefsAnnouncementStore) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        store.refreshClosedItems(sharedPreferences!!)
    }
}
