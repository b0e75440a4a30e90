package remoteconfig

import app.core.ConfigConstant

/**
 * The remote config entries that callers read by name, typed by their values.
 */
@Suppress("UNCHECKED_CAST")
object RemoteConfigKeys {
    val SupportPhoneNumber: ConfigConstant<String> = app.remoteconfig2.SupportPhoneNumber.INSTANCE as ConfigConstant<String>
    val InternationalPaymentFee: ConfigConstant<Long> = app.remoteconfig2.InternationalPaymentFee.INSTANCE as ConfigConstant<Long>
}
