package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * The remote config: the guest config (primary) and the signed-in user's config (secondary) merged
 * into one set of values, read by [ConfigConstant].
 */
interface ConfigRepository {
    val state: StateFlow<RemoteConfigRepository.ConfigState>

    fun getConfigState(): StateFlow<RemoteConfigRepository.ConfigState> = state

    fun getValue(configKey: ConfigConstant<*>): Any?

    suspend fun fetchFromPrimary()

    suspend fun fetchFromSecondary()

    /** Fetches the guest config until it has loaded, and the signed-in user's config after that. */
    suspend fun fetchConfig() {
        if (state.value == RemoteConfigRepository.ConfigState.Success) fetchFromSecondary() else fetchFromPrimary()
    }
}
