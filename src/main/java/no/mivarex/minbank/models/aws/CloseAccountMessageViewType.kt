/*
 * Defines three close-account message view types, with UNKNOWN as its own constant.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = false means Moshi codegen builds no adapter class for this enum.
 */
@JsonClass(generateAdapter = false)
enum class CloseAccountMessageViewType {

    POPUP,

    INFO_CARD,

    UNKNOWN,
}
