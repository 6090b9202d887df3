package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences file of the given name. With commit, each write is on disk when the
 * call returns; otherwise it is written in the background (apply).
 */
class SharedPrefs(context: Context, name: String, private val commit: Boolean) : PrefsStore {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun write(block: SharedPreferences.Editor.() -> Unit) {
        val editor = sharedPreferences.edit()
        editor.block()
        if (commit) editor.commit() else editor.apply()
    }

    override fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    override fun putString(key: String, value: String?) = write { putString(key, value) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = write { putBoolean(key, value) }

    /**
     * -1 when the key holds nothing.
     */
    fun readLong(key: String): Long = sharedPreferences.getLong(key, -1L)

    /** 0 when the key is unset. */
    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    /** The value comes first and the key second, as the app's callers pass them. */
    fun putLong(value: Long, key: String) = write { putLong(key, value) }

    fun putInt(value: Int, key: String) = write { putInt(key, value) }

    override fun remove(key: String) = write { remove(key) }

    fun clear() = write { clear() }
}
