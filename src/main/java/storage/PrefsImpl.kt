package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The SharedPreferences file of the given name that holds the app's secrets (tokens, tenant id,
 * registration data).
 */
class PrefsImpl(context: Context, name: String) : PrefsStore {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    fun clear() = preferences.edit().clear().apply()
}
