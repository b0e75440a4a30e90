/*
 * Turns account settings responses into DTOs, copying each field across by name.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerAccountSettingsResponse

/**
 * The mapping is one to one and keeps the list order, so an empty list gives an empty list.
 */
fun List<CustomerAccountSettingsResponse>.toCustomerAccountSettingsDtoList() = map { response ->
    CustomerAccountSettingsDto(
        objectId = response.objectId,
        settingType = response.settingType,
        value = response.value,
        accountNumber = response.accountNumber
    )
}
