/*
 * Supplies a kotlinx Json serializer that ignores keys the target class lacks.
 */
package no.mivarex.ciam.authenticationlib.identity.core.json

import kotlinx.serialization.json.Json

/**
 * Implementation of [JsonModule].
 */
class JsonModuleImpl : JsonModule {
    override val serializer = Json {
        ignoreUnknownKeys = true
    }
}
