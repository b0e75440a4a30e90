/*
 * Maps an account-close message response onto its DTO, renaming description to body and passing
 * title and view type through unchanged. Each of the three actions is converted only when it is
 * present, so an absent action stays null in the DTO. The private helpers copy their fields one to
 * one.
 */
@file:JvmName("AccountCloseMessageDtoKt")

package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.AccountCloseMessageResponse
import no.mivarex.minbank.models.aws.CallSupportActionResponse
import no.mivarex.minbank.models.aws.SSOUrlActionResponse
import no.mivarex.minbank.models.aws.UrlActionResponse

fun AccountCloseMessageResponse.toAccountCloseMessageDto(): AccountCloseMessageDto {
    return AccountCloseMessageDto(
        title = title,
        body = description,
        urlAction = urlAction?.toUrlActionDto(),
        ssoUrlAction = ssoUrlAction?.toSsoUrlActionDto(),
        callSupportAction = callSupportAction?.toCallSupportActionDto(),
        viewType = viewType
    )
}

private fun CallSupportActionResponse.toCallSupportActionDto(): CallSupportActionDto {
    return CallSupportActionDto(
        phoneNumber = phoneNumber,
        buttonText = buttonText
    )
}

/**
 * host and startPage are copied as separate fields, and no URL is built from them here.
 */
private fun SSOUrlActionResponse.toSsoUrlActionDto(): SSOUrlActionDto {
    return SSOUrlActionDto(
        host = host,
        startPage = startPage,
        buttonText = buttonText
    )
}

private fun UrlActionResponse.toUrlActionDto(): UrlActionDto {
    return UrlActionDto(
        url = url,
        buttonText = buttonText
    )
}
