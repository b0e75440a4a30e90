package no.mivarex.minbank.features.profile.profiledetails.profileaccounts

/** One of the customer's account settings (the primary account setting among them), under the name the account list sheet's view model uses. */
typealias NewAccountSetting = no.mivarex.minbank.models.dto.CustomerAccountSettingsDto
