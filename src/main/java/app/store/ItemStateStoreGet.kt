package app.store

import app.core.ConfigConstant

/** `store[entry]`, as the Kotlin callers read a remote-config entry: the same as [ItemStateStore.load]. */
operator fun <T> ItemStateStore.get(configConstant: ConfigConstant<T>): T = load(configConstant)
