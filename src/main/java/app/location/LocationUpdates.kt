package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationServices

/**
 * Delivers location results to the single callback set by setCallback; a later setCallback
 * replaces the earlier one.
 */
class LocationUpdates {
    private lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient

    private val helper = com.google.android.gms.tasks.CancellationTokenSource()

    private var callback: ((Location?) -> Unit)? = null

    /**
     * Must run before requestLocation reaches the client, since fusedLocationClient is lateinit
     * and throws if read unset.
     */
    fun initClient(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Clearing callback means any result arriving after stop is dropped by notifyCallback.
     */
    fun stop() {
        callback = null
        helper.cancel()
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
                    fusedLocationClient.getCurrentLocation(
                        100,
                        helper.token,
                    ).addOnSuccessListener { location: Location? ->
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
