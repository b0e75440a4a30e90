/*
 * Describes the remote configuration payload as data classes with Moshi-generated adapters. The
 * top-level response holds features and constants as loosely typed maps plus an optional user
 * role, and the nested classes give fixed shapes to particular structured values.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * features and constants must be present and non-null, while userRole falls back to null when the
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse(
    val features: Map<String, Any?>,
    val constants: Map<String, Any?>,
    val userRole: String? = null,
) {
    @JsonClass(generateAdapter = true)
    data class ConstantBlockApp(
        val type: String? = "",
        val action: Action? = null,
        val continueAction: Action? = null,
        val isEnabled: Boolean,
        val title: LocalisedString,
        val description: LocalisedString,
    ) {
        @JsonClass(generateAdapter = true)
        data class Action(
            val isEnabled: Boolean,
            val title: LocalisedString,
            val url: LocalisedString? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    data class ConstantMinPlatformVersion(
        val minSdk: Int,
        val expireDate: String,
        val titleEn: String,
        val descriptionEn: String,
        val titleNo: String,
        val descriptionNo: String,
    )

    @JsonClass(generateAdapter = true)
    data class ConstantOnboardingBankid(
        val url: LocalisedString,
    )

    /**
     * Both language variants are required and non-null, so a missing en or nb makes parsing fail.
     */
    @JsonClass(generateAdapter = true)
    data class LocalisedString(
        val en: String,
        val nb: String,
    )
}
