/*
 * Builds a User-Agent string from the channel, the app's label and version, the device name, the
 * Android API level, a tablet flag and the screen density. Every piece is read again on each call,
 * and nothing is cached.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.content.Context
import android.os.Build
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import res.BoolResources

object ApplicationUserAgent {

    private fun getApplicationLabel(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means there is no string resource, so the non-localized label is used
        // instead.
        return if (stringId == 0)
            applicationInfo.nonLocalizedLabel.toString()
        else
            context.getString(stringId)
    }

    private fun getVersionName(context: Context): String = context.packageManager
        .getPackageInfo(context.packageName, 0)
        .versionName ?: ""

    /**
     * This when is exhaustive over Channel, so adding a Channel constant will not compile until a
     * prefix is added here.
     */
    private fun getChannelName(channel: Channel): String = when (channel) {
        Channel.MINBANK -> "minbank-mobile"
        Channel.BMPULS -> "bmpuls-mobile"
        Channel.SPARE -> "spare-mobile"
        Channel.CIAM -> "ciam-sample-mobile"
        Channel.OTHER -> "other-mobile"
    }

    /**
     * @param context android app context
     * @param channel channel
     * @return user agent e.g. spare-mobile/Spare/1.3.12 (Spare; Android 30; tablet; Scale/3.5)
     */
    fun buildUserAgent(context: Context, channel: Channel): String {
        val applicationLabel = getApplicationLabel(context)
        val versionName = getVersionName(context)
        val device = DeviceInfoImpl.getDefaultDeviceName()
        val androidVersion = "Android ${Build.VERSION.SDK_INT}"
        // The flag comes from a boolean resource, so its value depends on which resource variant
        // is chosen for the current configuration.
        val isTablet = context.resources.getBoolean(BoolResources.isTablet)
        val screenType = if (isTablet) "tablet" else "mobile"
        // Density is a Float, so a 3.5x screen gives "Scale/3.5" and a 2x screen gives
        // "Scale/2.0".
        val displayScale = "Scale/${context.resources.displayMetrics.density}"
        return "${getChannelName(channel)}/$applicationLabel/$versionName ($device; $androidVersion; $screenType; $displayScale)"
    }
}
