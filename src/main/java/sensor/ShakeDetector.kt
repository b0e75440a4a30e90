/*
 * Counts shakes from sensor events and reports the running count to a listener. Each event's total
 * acceleration is measured in multiples of Earth gravity. Above 2.7 g it counts as a shake, unless
 * it comes within 500 ms of the last one. The count restarts once more than 3 s have passed since
 * the last shake.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    private var lastShakeTime: Long = 0
    private var shakeCount = 0
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (shakeCount: Int) -> Unit) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // ignore
    }

    override fun onSensorChanged(event: SensorEvent) {
        // With no listener set, events are ignored entirely, so they neither count nor move
        // lastShakeTime.
        if (listener != null) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            val gForce = SensorManager.GRAVITY_EARTH
            val gX = x / gForce
            val gY = y / gForce
            val gZ = z / gForce

            // E.g. readings (19.6, 19.6, 9.8) give about (2, 2, 1) g and a magnitude of about 3,
            // which passes.
            val gForceAll = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForceAll > 2.7F) {
                val now = System.currentTimeMillis()
                if (lastShakeTime + SHAKE_SLOP_TIME_MS > now) {
                    return
                }
                if (lastShakeTime + SHAKE_RESET_TIME_MS < now) {
                    shakeCount = 0
                }

                lastShakeTime = now
                // Pre-increment, so the first shake after a reset reports 1.
                listener?.invoke(++shakeCount)
            }
        }
    }

    companion object {
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_RESET_TIME_MS = 3000
    }
}
