/*
 * Turns raw sensor readings into a shake signal. It divides the first three event values by
 * standard gravity and, when their vector length exceeds 2.3 g, calls initAppEvents on the
 * listener. Nothing happens until listener is set. Each callback first returns early if
 * CrashShieldHandler flags this object, then hands any thrown error to that handler instead of
 * letting it propagate.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.ui.listeners.SearchTabConfigurator
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    /**
     * The interface declares no members, so onSensorChanged casts the listener to reach a
     * callback.
     */
    interface ShakeListener

    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent?) {
        if (CrashShieldHandler.isObjectCrashing(this)) { return }
        try {
            // With no listener, the method returns before touching the event.
            val curListener = listener ?: return

            // Assumes a non-null event with at least three values; otherwise the throw is caught
            // below.
            val x_acceleration = (event!!.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y_acceleration = (event!!.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z_acceleration = (event!!.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            // At rest, about 9.81 on one axis gives roughly 1.0. The threshold needs about 22.6
            // m/s² combined.
            val Gforce = sqrt(x_acceleration * x_acceleration + y_acceleration * y_acceleration + z_acceleration * z_acceleration)

            /*

            Acceleration in gforce is
            Gforce = sqrt(x^2+y^2+z^2)
            Where x, y and z are the acceleration components in the three axes in G (1g=9.80665m/s^2).

             */
            val shakeThreshold = 2.3
            // A listener that is not a SearchTabConfigurator throws ClassCastException here, which
            // goes to CrashShieldHandler.
            if (Gforce > shakeThreshold) {
                // On shake, notify the configurator
                (curListener as SearchTabConfigurator).initAppEvents()
            }

        } catch (ex: Throwable) {
            CrashShieldHandler.handleThrowable(ex, this)
        }
    }

    /**
     * Accuracy changes are ignored; the guarded body is empty.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) { return }
        try {

        } catch (ex: Throwable) {
            CrashShieldHandler.handleThrowable(ex, this)
        }
    }


}
