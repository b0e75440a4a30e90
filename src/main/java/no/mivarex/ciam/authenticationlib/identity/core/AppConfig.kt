package no.mivarex.ciam.authenticationlib.identity.core

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import java.util.Locale

/**
 * `AppConfig` contains app specific configurations to be used for Identity Library.
 */
data class AppConfig(
    val cloudProjectNumber: Long,
    val locale: Locale,
    val redirectUri: String,
    val channel: Channel,
    val ciamEndPointUrl: String,
    val resourcesConfig: ResourcesConfig = ResourcesConfig.DEFAULT
)
