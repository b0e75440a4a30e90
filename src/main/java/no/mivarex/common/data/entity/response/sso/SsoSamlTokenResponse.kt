package no.mivarex.common.data.entity.response.sso

import com.squareup.moshi.JsonClass

/**
 * The SAML token for single sign-on; required and non-null.
 */
@JsonClass(generateAdapter = true)
data class SsoSamlTokenResponse(
    val saml: String
)
