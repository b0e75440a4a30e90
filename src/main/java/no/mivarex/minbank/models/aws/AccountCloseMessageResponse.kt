/*
 * Holds a close-account message with a required title, description and view type, and three
 * optional actions (URL, SSO URL, call support). Each of these actions may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountCloseMessageResponse(
    val title: String,
    val description: String,
    val urlAction: UrlActionResponse?,
    val ssoUrlAction: SSOUrlActionResponse?,
    val callSupportAction: CallSupportActionResponse?,
    val viewType: CloseAccountMessageViewType
)
