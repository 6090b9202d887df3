/*
 * Rebuilds a mutable map of per-section saved states from the nested bundle stored under
 * "navSectionStates". The fragment saves this map back, and the section adapter reads and updates
 * it.
 */
package cz.ixlatia.app.ui.topnavigation

import android.os.Bundle
import android.os.Parcelable
import java.util.HashMap

class NavStateHolder(savedInstanceState: Bundle?) {
    val savedStates = HashMap<String, Parcelable>()

    init {
        savedInstanceState?.getBundle(Keys.NAV_SECTION_STATES)?.let { bundle ->
            bundle.keySet().forEach { key ->
                val parcelable = bundle.getParcelable<Parcelable>(key)
                // Entries that read back as null are skipped, so every value in the map is
                // non-null.
                if (parcelable != null) {
                    savedStates[key] = parcelable
                }
            }
        }
    }

    private object Keys {
        const val NAV_SECTION_STATES = "navSectionStates"
    }
}
