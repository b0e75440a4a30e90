package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import d9.e_2

/**
 * Delivers location results to the single callback set by setCallback; a later setCallback
 * replaces the earlier one.
 */
class LocationUpdates {
    private lateinit var fusedLocationClient: d9.b_2

    private val helper = j9.b_2()

    private var callback: ((Location?) -> Unit)? = null

    /**
     * Must run before requestLocation reaches the client, since fusedLocationClient is lateinit
     * and throws if read unset.
     */
    fun initClient(context: Context) {
        fusedLocationClient = e_2.a(context)
    }

    /**
     * Clearing callback means any result arriving after stop is dropped by notifyCallback.
     */
    fun stop() {
        callback = null
        helper.a()
    }

    /**
     * Sets the callback for receiving location updates.
     *
     * @param callback A lambda function that takes a [Location] object as a parameter. The callback is triggered with the [Location] value
     * delivered by the location client, and with a `null` value if location is disabled.
     *
     * @see [Location] for details on the location object.
     */
    fun setCallback(callback: (Location?) -> Unit) {
        this.callback = callback
    }

    /**
     * Null is delivered at once when location services are off; when they are on but permission is
     * missing, nothing is delivered.
     */
    fun requestLocation(context: Context) {
        val locationEnabled = context.isLocationEnabled()
        when {
            locationEnabled -> {
                if (hasLocationPermission(context)) {
                    // 100 is the high accuracy priority
                    fusedLocationClient.l(
                        100,
                        helper.b(),
                    ).f { location: Location? ->
                        notifyCallback(location)
                    }
                }
            }

            else -> {
                (callback)?.invoke(null)
            }
        }
    }

    /**
     * Only fine location counts; a coarse-only grant returns false.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun Context.isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun notifyCallback(location: Location?) {
        (callback)?.invoke(location)
    }
}
