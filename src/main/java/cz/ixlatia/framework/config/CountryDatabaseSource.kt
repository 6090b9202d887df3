/*
 * Pairs a country code with a Firebase database and a RemoteConfigLoader.
 */
package cz.ixlatia.framework.config

import com.google.firebase.database.FirebaseDatabase
import app.remoteconfig.RemoteConfigLoader

class CountryDatabaseSource constructor(
    val countryCode: String
) {
    // Database of the default Firebase app
    val database: FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * Each instance builds its own loader, so sources do not share one.
     */
    val store = RemoteConfigLoader()
}
