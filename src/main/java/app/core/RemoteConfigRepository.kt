/*
 * Keeps remote configuration values in one in-memory map and reports fetch progress through a
 * StateFlow. The map is filled by collecting either the guest or the authenticated config flow
 * from the source. On success or partial success, each fetch merges the response's features and
 * constants into the map, so later fetches overwrite values for the same key and keep keys they
 * don't carry. getValue reads from that map and falls back to the key's default until a value has
 * arrived. It converts the value to a Boolean, a String or a Moshi-parsed type, chosen by the
 * key's declared type.
 */
package app.core

import app.remoteconfig3.ConfigSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import log.Logger
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming
import status.Resource

class RemoteConfigRepository(
    private val remoteSource: ConfigSource, moshiBuilder: Moshi.Builder
) : ConfigRepository {
    /**
     * Raw values by config key; nothing ever removes entries, fetches only add or overwrite them.
     */
    private val configMap = mutableMapOf<String, Any?>()

    /**
     * Unknown seasonal-theme names parse to DEFAULT instead of failing.
     */
    private val adapter = run {
        moshiBuilder.add(
            ConstantSeasonalTheming.SeasonalThemePreference::class.java,
            EnumJsonAdapter.create(ConstantSeasonalTheming.SeasonalThemePreference::class.java)
                .withUnknownFallback(ConstantSeasonalTheming.SeasonalThemePreference.DEFAULT)
        ).build()
    }

    private val _state = MutableStateFlow<ConfigState>(ConfigState.Idle)

    override val state: StateFlow<ConfigState> = _state

    override fun getValue(configKey: ConfigConstant<*>): Any? {
        Logger.info("Fetching getValue(${configKey.key})")
        // A key stored with a null value returns null, not the default.
        if (!configMap.containsKey(configKey.key)) {
            Logger.info("${configKey.key} doesn't exist, returning defaultValue: ${configKey.defaultValue}")
            return configKey.defaultValue
        }
        val type = configKey.type
        // Accepts a real Boolean or exactly "true"/"false"; any other string, e.g. "TRUE" or
        // "yes", yields null.
        return if (type == Boolean::class.java) {
            (configMap[configKey.key] as? Boolean ?: (configMap[configKey.key] as? String)?.toBooleanStrictOrNull())
        } else if (type == String::class.java) {
            configMap[configKey.key]
        } else {
            // Any other type expects the stored value to be a JSON string that Moshi parses into
            // that type.
            adapter.adapter(type).fromJson(configMap[configKey.key] as String)
        }
    }

    override suspend fun fetchFromPrimary() {
        // Suspends until the source flow completes, updating state for each emitted resource.
        remoteSource.getGuestConfig().collect { resource ->
            when (resource.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // Features go in before constants, so a key present in both keeps the
                    // constant's value.
                    configMap += (resource.data?.features ?: mapOf())
                    configMap += (resource.data?.constants ?: mapOf())
                    // Set even when data is null, which leaves the map unchanged.
                    _state.value = ConfigState.Success
                }
                Status.ERROR -> {
                    _state.value = ConfigState.Error(resource)
                }
                Status.LOADING -> {
                    _state.value = ConfigState.Loading
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    override suspend fun fetchFromSecondary() {
        remoteSource.getAuthenticatedConfig().collect { resource ->
            when (resource.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // Reverse order from fetchFromPrimary: here a key present in both keeps the
                    // feature's value.
                    configMap += (resource.data?.constants ?: mapOf())
                    configMap += (resource.data?.features ?: mapOf())
                    _state.value = ConfigState.Success
                }
                Status.ERROR -> {
                    _state.value = ConfigState.Error(resource)
                }
                Status.LOADING -> {
                    _state.value = ConfigState.Loading
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    /**
     * Starts as Idle; statuses outside the four handled ones leave it unchanged.
     */
    sealed class ConfigState {
        object Loading : ConfigState()
        data class Error(val response: Resource<ConfigResponse?>) : ConfigState()
        object Success : ConfigState()
        object Idle : ConfigState()
    }
}
