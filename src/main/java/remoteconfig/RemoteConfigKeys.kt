package remoteconfig

import app.core.ConfigConstant

/**
 * The remote config entries that callers read by name, typed by their values.
 */
@Suppress("UNCHECKED_CAST")
object RemoteConfigKeys {
    val SupportPhoneNumber: ConfigConstant<String> = app.remoteconfig2.SupportPhoneNumber.INSTANCE as ConfigConstant<String>
    val LongConstant30: ConfigConstant<Long> = app.remoteconfig2.LongConstant30.INSTANCE as ConfigConstant<Long>
}
