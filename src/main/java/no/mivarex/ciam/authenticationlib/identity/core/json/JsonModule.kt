package no.mivarex.ciam.authenticationlib.identity.core.json

import kotlinx.serialization.json.Json

/**
 * Module for handling JSON.
 */
interface JsonModule {
    /**
     * Returns the configured JSON serializer.
     */
    val serializer: Json
}
