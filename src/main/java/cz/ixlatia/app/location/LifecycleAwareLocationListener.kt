/*
 * Follows a lifecycle and, on each resume, reads the fused provider's last known location, falling
 * back to one-second updates only when nothing is cached. Every location goes through
 * dispatchLocation, which calls the listener only while listening is set and always pushes the
 * value into a BehaviorSubject. Pausing or destroying the owner removes the update callback and
 * clears listening, so the next resume starts over.
 */
package cz.ixlatia.app.location

import android.content.Context
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import cz.ixlatia.domain.model.gps.IGps
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

/**
 * A [DefaultLifecycleObserver] that gets the location of the user
 * if the current [Lifecycle] passed to this class is started.
 */
class LifecycleAwareLocationListener(
    private val context: Context,
    lifecycle: Lifecycle,
    listener: NoOpLocationCallback?,
) : DefaultLifecycleObserver {
    /**
     * Set on resume and cleared on pause or destroy; it blocks repeated resumes and gates delivery
     * to the listener.
     */
    var listening = false
    private val requestOnStart = true
    var listener: LocationListenerCallbacks? = listener

    /**
     * Used only for the fallback updates requested when no last location is cached; both intervals
     * are 1000 ms.
     */
    private val locationRequest = LocationRequest.create().apply {
        priority = 100
        interval = 1000L
        fastestInterval = 1000L
    }
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    private val locationSubject by lazy { io.reactivex.subjects.BehaviorSubject.create<LocationUpdate>() }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest location in a batch is dispatched.
            locationResult.locations.lastOrNull()
                ?.let { dispatchLocation(this@LifecycleAwareLocationListener, it) }
        }
    }

    init {
        val request = LocationRequest.create().apply {
            interval = 30000L
            fastestInterval = 10000L
            priority = 102
        }
        // Registering here makes the owner's resume, pause and destroy drive updates with no
        // further calls from the caller.
        lifecycle.addObserver(this)
    }

    interface LocationListenerCallbacks {
        fun onLocationUpdate(listener: LifecycleAwareLocationListener, location: LocationUpdate)
        fun onLocationLost()
    }

    /**
     * Implement only the parts you're interested in.
     */
    abstract class NoOpLocationCallback : LocationListenerCallbacks {
        /**
         * Only onLocationLost has a default; subclasses must still implement onLocationUpdate.
         */
        override fun onLocationLost() = Unit
    }

    override fun onResume(owner: LifecycleOwner) {
        if (listening) return
        if (requestOnStart) {
            locationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) dispatchLocation(this, location)
                else {
                    listener?.onLocationLost()
                    // listening is read when the success callback runs, after onResume has set it,
                    // so a pause before the task completes keeps updates from being started.
                    if (listening) locationClient.requestLocationUpdates(locationRequest, locationCallback, android.os.Looper.getMainLooper())
                }
            }
        }
        listening = true
    }

    override fun onPause(owner: LifecycleOwner) {
        stopUpdates()
        listening = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopUpdates()
        listening = false
    }

    fun stopUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        fun dispatchLocation(listener: LifecycleAwareLocationListener, location: Location) {
            LocationUpdate(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = location.accuracy,
            ).let { locationUpdate ->
                if (listener.listening) listener.listener?.onLocationUpdate(listener, locationUpdate)
                // Every location reaches the subject even when not listening, and the
                // BehaviorSubject holds the latest one for new subscribers.
                listener.locationSubject.onNext(locationUpdate)
            }
        }
    }

    data class LocationUpdate(
        override val latitude: Double,
        override val longitude: Double,
        val accuracy: Float,
    ) : IGps
}
