/*
 * Converts international account field responses into DTOs by nesting mappers. Each response
 * becomes an account type whose field list is mapped field by field, and each field's info object
 * goes through the last function. Because every step uses map, order and list length are kept.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalAccountFieldDetailsResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalAccountFieldInfoResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalAccountFieldsResponse

fun List<InternationalAccountFieldsResponse>.toAccountTypeDtos() =
    map { accountFieldResponse ->
    InternationalAccountTypeDto(
        accountFieldResponse.paymentOption,
        accountFieldResponse.infoMessage,
        accountFieldResponse.fields.toFieldDetailsDtos()
    )
}

fun List<InternationalAccountFieldDetailsResponse>.toFieldDetailsDtos() =
    map { fieldDetailsResponse ->
        InternationalAccountFieldDetailsDto(
            fieldDetailsResponse.key,
            fieldDetailsResponse.displayName,
            fieldDetailsResponse.required,
            fieldDetailsResponse.maxLength,
            fieldDetailsResponse.placeholder,
            fieldDetailsResponse.validationRegex,
            fieldDetailsResponse.info.toFieldInfoDto(),
            fieldDetailsResponse.errorMessage
        )
    }

/**
 * Builds the info DTO from message and messageType by position, so the argument order must match
 * the constructor.
 */
fun InternationalAccountFieldInfoResponse.toFieldInfoDto() =
    InternationalAccountFieldInfoDto(
        message,
        messageType
    )
