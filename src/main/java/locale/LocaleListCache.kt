/*
 * Turns the platform's default LocaleList into a LocaleItemList and reuses that result while the
 * platform keeps returning the same list object; the cached result and the last seen list are read
 * and replaced together under one lock.
 */
package locale

import android.os.LocaleList
import androidx.compose.animation.core.h_2

class LocaleListCache {
    var lastPlatformList: LocaleList? = null
    var cachedLocales: LocaleItemList? = null
    val lock = h_2()

    fun getLocales(): LocaleItemList {
        // Fetched outside the lock; the identity check below means a new but equal list instance
        // still rebuilds the cache.
        val platformLocales = LocaleList.getDefault()
        return synchronized(lock) {
            val currentCache = cachedLocales
            if (currentCache != null && platformLocales === lastPlatformList) {
                currentCache
            } else {
                val size = platformLocales.size()
                val list = ArrayList<LocaleItem>(size).also { localeList ->
                    for (index in 0 until size) {
                        localeList.add(
                            LocaleItem(JavaLocaleAdapter(platformLocales[index]))
                        )
                    }
                }

                val result = LocaleItemList(list)
                lastPlatformList = platformLocales
                cachedLocales = result
                result
            }
        }
    }
}
