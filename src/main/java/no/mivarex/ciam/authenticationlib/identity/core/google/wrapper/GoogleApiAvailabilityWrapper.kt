/*
 * Seam for asking whether Google Play services are usable on the device.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import android.content.Context

interface GoogleApiAvailabilityWrapper {
    fun getAvailability(context: Context, minApkVersion: Int) : Int
}
