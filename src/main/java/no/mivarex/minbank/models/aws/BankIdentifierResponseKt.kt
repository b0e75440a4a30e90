/*
 * Maps a BankIdentifierResponse to a BankIdentifierDto, passing bic, ids and name across
 * unchanged.
 */
@file:JvmName("BankIdentifierResponseKt")

package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.BankIdentifierDto

fun BankIdentifierResponse.toBankIdentifierDto(): BankIdentifierDto =
    BankIdentifierDto(
        bic = bic,
        ids = ids,
        name = name
    )
