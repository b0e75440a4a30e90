/*
 * Holds the display content of an account-closing message: its text, up to three optional actions,
 * and its view type.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CloseAccountMessageViewType

data class AccountCloseMessageDto(
    val title: String,
    val body: String,
    val urlAction: UrlActionDto?,
    val ssoUrlAction: SSOUrlActionDto?,
    val callSupportAction: CallSupportActionDto?,
    val viewType: CloseAccountMessageViewType,
)
