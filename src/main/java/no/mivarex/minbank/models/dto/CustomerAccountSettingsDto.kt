/*
 * Carries one customer setting of a given type for one account number; the value may be absent.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerAccountSettingsType

data class CustomerAccountSettingsDto(
    val objectId: String,
    val settingType: CustomerAccountSettingsType,
    val value: String?,
    val accountNumber: String
)
