/*
 * Holds one consent update: a purpose URN, a ConsentStatus and an optional meta that defaults to
 * null, serialized by its own Moshi adapter.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.type.consent.ConsentStatus

@JsonClass(generateAdapter = true)
data class ConsentUpdateRequest(
    val purposeUrn: String,
    val status: ConsentStatus,
    val meta: String? = null,
)
