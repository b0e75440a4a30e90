package no.mivarex.minbank.common.util

import android.os.Build

/**
 * Names the phone in the support information: its maker and model, such as "Google Pixel 8".
 */
object DeviceInfo {
    val deviceId: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"
}
