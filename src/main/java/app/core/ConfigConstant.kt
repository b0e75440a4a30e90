package app.core

/**
 * A remote config entry: its [key] in the fetched config, the [type] its value decodes to, and the
 * [defaultValue] used while the key is absent.
 */
abstract class ConfigConstant<T>(
    val type: Class<T>,
    val key: String,
    val defaultValue: T,
)
