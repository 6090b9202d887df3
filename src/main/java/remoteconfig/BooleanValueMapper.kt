package remoteconfig

import app.remoteconfig.RemoteConfigLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.functions.Function

/** Reads the boolean parameter [key] from each Remote Config update the [loader] publishes. */
class BooleanValueMapper(
    private val loader: RemoteConfigLoader,
    private val key: String,
) : Function<FirebaseRemoteConfig, Boolean> {
    override fun apply(config: FirebaseRemoteConfig): Boolean = config.getBoolean(key)
}
