/*
 * Plays a short sound whose clip grows with the strength of device movement from the linear
 * acceleration sensor. The constructor registers the listener at once, and start and stop register
 * and unregister it. onSensorChanged throttles events, turns the reading into units of g and picks
 * one of four clips by magnitude. A coroutine then stops and releases that player a second later.
 * lastEventTime carries state from one event to the next.
 */
package no.mivarex.minbank.features.accountdetails

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import app.constants2.IntConstantsM
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.sqrt
import strings.StringLookup

class ShakeSoundListener(private val context: Context?) : SensorEventListener {

    companion object {
        private const val MAX_LEVEL = 10
    }

    /**
     * With a null context, sensorManager and accelerometer both stay null, and the safe calls make
     * every register and unregister a no-op.
     */
    private var sensorManager: SensorManager? = context?.getSystemService(StringLookup.get(12037)) as SensorManager?
    private var accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    private var lastEventTime: Long = 0

    init {
        registerListener()
    }

    fun registerListener() {
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregisterListener() {
        sensorManager?.unregisterListener(this, accelerometer)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        //Set min time between adjacent events:
        if (lastEventTime + 200 > Date().time) {
            return
        }
        // The timestamp is set before the magnitude is checked, so even a quiet reading opens a
        // new 200 ms window. An event at 1000 ms blocks one at 1150 ms but not one at 1200 ms.
        lastEventTime = Date().time

        val sensorX = event!!.values[0]
        val sensorY = event.values[1]
        val sensorZ = event.values[2]

        val normalizeFactor = SensorManager.GRAVITY_EARTH
        val gX = sensorX / normalizeFactor
        val gY = sensorY / normalizeFactor
        val gZ = sensorZ / normalizeFactor

        // Magnitude of the acceleration in units of g.
        val gToMove = sqrt(gX * gX + gY * gY + gZ * gZ)

        // when takes the first matching range, so a shared bound goes to the weaker clip. A
        // reading of (0, 0, 19.6133) gives 2.0 g and plays the weak clip, and exactly 2.5 g also
        // plays weak. Anything under 1 g or above MAX_LEVEL plays nothing.
        val mediaPlayer = when (gToMove) {
            in 1f..2.5f -> MediaPlayer.create(context, IntConstantsM.shakeSoundWeak)
            in 2.5f..3f -> MediaPlayer.create(context, IntConstantsM.shakeSoundMedium)
            in 3f..3.5f -> MediaPlayer.create(context, IntConstantsM.shakeSoundStrong)
            in 3.5f..MAX_LEVEL.toFloat() -> MediaPlayer.create(context, IntConstantsM.shakeSoundStrongest)
            else -> null
        }

        if (mediaPlayer != null) {
            mediaPlayer.start()

            // stop the sound after one second
            GlobalScope.launch {
                delay(1000)
                mediaPlayer.stop()
                mediaPlayer.release()
            }
        }
    }

    /** Starts listening (the account details while resumed). */
    fun start() = registerListener()

    /** Stops listening (the account details while paused). */
    fun stop() = unregisterListener()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
