/*
 * Supplies one lazily built SdkDatabase. The first requireDatabase call runs DatabaseFactory,
 * which takes the context from the shared StateHandler and builds the Room database; later calls
 * reuse it.
 */
package fentetec.migration

import android.content.Context
import androidx.room.Room
import com.fentetec.mobile.sdk.internal.database.SdkDatabase
import app.notifications2.StateHandler
import java.util.concurrent.TimeUnit

/**
 * Basic implementation of the [DatabaseProvider] that handles database initialisation.
 */
internal class SdkDatabaseProvider : DatabaseProvider {

    object DatabaseFactory : Function0<SdkDatabase> {
        override fun invoke(): SdkDatabase {
            if (StateHandler.instance == null) {
                StateHandler.instance = StateHandler()
            }
            val context: Context = StateHandler.instance!!.context
                ?: throw IllegalStateException(
                    "Fentetec Mobile has not been initialised. Make sure startEngine() is being called from your Application#onCreate() method"
                )

            // Room closes the idle connection after one second and reopens it on the next query.
            return Room.databaseBuilder(context, SdkDatabase::class.java, "st_sdk_db")
                .setAutoCloseTimeout(1, TimeUnit.SECONDS)
                .build()
        }

    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent callers share one build; a throwing
     * factory caches nothing and is retried.
     */
    private val databaseLazy: Lazy<SdkDatabase> = lazy(DatabaseFactory)

    override fun requireDatabase(): SdkDatabase {
        return databaseLazy.value
    }
}
