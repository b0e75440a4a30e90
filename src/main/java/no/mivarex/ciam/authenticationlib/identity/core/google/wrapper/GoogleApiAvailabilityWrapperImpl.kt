/*
 * Delegates to GoogleApiAvailability and returns its status code, which is
 * ConnectionResult.SUCCESS when Play services meet minApkVersion.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class GoogleApiAvailabilityWrapperImpl : GoogleApiAvailabilityWrapper {

    override fun getAvailability(context: Context, minApkVersion: Int) = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

}
