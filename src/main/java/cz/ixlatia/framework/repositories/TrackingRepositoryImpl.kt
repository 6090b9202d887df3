/*
 * Fires a tracking request to a given URL with browser-like headers built from the device's build
 * info and default locale.
 */
package cz.ixlatia.framework.repositories

import android.os.Build
import cz.ixlatia.api.tracking.TrackingHolder
import cz.ixlatia.common.capitalize
import cz.ixlatia.domain.repository.TrackingRepository
import java.util.Locale

class TrackingRepositoryImpl(val trackingApi: TrackingHolder) : TrackingRepository {
    override suspend fun trackViaUrl(url: String) {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Keeps the maker name from repeating: manufacturer "abc" with model "abc 7" gives
        // capitalize("abc 7"), while model "Z7" gives capitalize("abc") followed by " Z7";
        // startsWith is case-sensitive.
        val deviceName = if (model.startsWith(manufacturer)) model.capitalize() else "${manufacturer.capitalize()} $model"
        val friendlyUa = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), $deviceName"
        val headers = mapOf(
            "User-Agent" to friendlyUa,
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8",
            "Accept-Language" to "${Locale.getDefault()},${Locale.getDefault().language};q=0.9",
            "Accept-Encoding" to "gzip, deflate, br",
            "Referer" to "https://www.grocery-shop.example/"
        )
        trackingApi.event.download(url, headers)
    }
}
