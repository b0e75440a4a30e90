/*
 * Turns the backend response models for external providers, consents and provider login into the
 * app's DTOs. Each to...Dto extension copies fields across, either unchanged or renamed. The
 * exception is toProvidersDto, which also looks up a country and a logo icon id. logoKeyToResIcon
 * picks the icon from a provider's logo key. It runs two special checks first, then an exact
 * lookup table, and any key it does not find gets the default bank logo. The mappers keep no state
 * and can be called in any order.
 */
package no.mivarex.minbank.models.dto

import app.constants2.AttributeIdsF
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthResponse
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthResponse
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse
import no.mivarex.minbank.models.aws.AccountsPatchedExternalConsentResponse
import app.util.StringUtils

// Maps a bank key to its logo icon; unknown keys get the default logo.
internal fun logoKeyToResIcon(logoAccessKey: String): Int {
    // This is an exact, case-sensitive match that runs before the table, and the table has no
    // Sbanken entry of its own.
    if (logoAccessKey == "NO_Sbanken") return AttributeIdsF.logoSbanken
    // The key is compared to "Sparebank1" ignoring case, after it passes through
    // StringUtils.removeSeparators, so "sparebank1" and any key that this call reduces to that
    // text match here. The table below has no Sparebank1 entry, so a key this check misses gets
    // the default logo.
    if (StringUtils.removeSeparators(logoAccessKey).equals("Sparebank1", true)) return AttributeIdsF.logoSparebank1
    // Keys must match exactly, case included, so "NO_nordea" falls through to else. Keys carry a
    // country prefix, and one bank can appear under several prefixes: NO_Nordea and SE_Nordea both
    // give logoNordea, and all five Swedbank prefixes share logoSwedbank. An empty or unlisted key
    // returns logoDefaultBank, so every key gets an icon id.
    return when(logoAccessKey) {
        "NO_SparebankenSognOgFjordene" -> AttributeIdsF.logoSparebankenSognOgFjordene
        "NO_SparebankenMore" -> AttributeIdsF.logoSparebankenMore
        "NO_SparebankenSor" -> AttributeIdsF.logoSparebankenSor
        "NO_PayPal" -> AttributeIdsF.logoPayPal
        "NO_BankNorwegian" -> AttributeIdsF.logoBankNorwegian
        "SE_BankNorwegian" -> AttributeIdsF.logoBankNorwegian
        "NO_AafjordSparebank" -> AttributeIdsF.logoAafjordSparebank
        "NO_AasenSparebank" -> AttributeIdsF.logoAasenSparebank
        "NO_AndebuSparebank" -> AttributeIdsF.logoAndebuSparebank
        "NO_ArendalOgOmegnsSparekasse" -> AttributeIdsF.logoArendalOgOmegnsSparekasse
        "NO_AskimOgSpydebergSparebank" -> AttributeIdsF.logoAskimOgSpydebergSparebank
        "NO_AurskogSparebank" -> AttributeIdsF.logoAurskogSparebank
        "NO_Bank2" -> AttributeIdsF.logoBank2
        "NO_BergSparebank" -> AttributeIdsF.logoBergSparebank
        "NO_BienSparebank" -> AttributeIdsF.logoBienSparebank
        "NO_BirkenesSparebank" -> AttributeIdsF.logoBirkenesSparebank
        "NO_BjugnSparebank" -> AttributeIdsF.logoBjugnSparebank
        "NO_BlakerSparebank" -> AttributeIdsF.logoBlakerSparebank
        "NO_DrangedalSparebank" -> AttributeIdsF.logoDrangedalSparebank
        "NO_EidsbergSparebank" -> AttributeIdsF.logoEidsbergSparebank
        "NO_EtnedalSparebank" -> AttributeIdsF.logoEtnedalSparebank
        "NO_EvjeOgHornnesSparebank" -> AttributeIdsF.logoEvjeOgHornnesSparebank
        "NO_FornebuSparebank" -> AttributeIdsF.logoFornebuSparebank
        "NO_GildeskaalSparebank" -> AttributeIdsF.logoGildeskaalSparebank
        "NO_GrongSparebank" -> AttributeIdsF.logoGrongSparebank
        "NO_GrueSparebank" -> AttributeIdsF.logoGrueSparebank
        "NO_HaltdalenSparebank" -> AttributeIdsF.logoHaltdalenSparebank
        "NO_HarstadSparebank" -> AttributeIdsF.logoHarstadSparebank
        "NO_HegraSparebank" -> AttributeIdsF.logoHegraSparebank
        "NO_HemneSparebank" -> AttributeIdsF.logoHemneSparebank
        "NO_HjartdalOgGransheradSparebank" -> AttributeIdsF.logoHjartdalOgGransheradSparebank
        "NO_HjelmelandSparebank" -> AttributeIdsF.logoHjelmelandSparebank
        "NO_HoelandOgSetskogSparebank" -> AttributeIdsF.logoHoelandOgSetskogSparebank
        "NO_HoenefossSparebank" -> AttributeIdsF.logoHoenefossSparebank
        "NO_IndreSognSparebank" -> AttributeIdsF.logoIndreSognSparebank
        "NO_JaerenSparebank" -> AttributeIdsF.logoJaerenSparebank
        "NO_JernbanePersonaletsSparebank" -> AttributeIdsF.logoJernbanePersonaletsSparebank
        "NO_KlaebuSparebank" -> AttributeIdsF.logoKlaebuSparebank
        "NO_KvinesdalSparebank" -> AttributeIdsF.logoKvinesdalSparebank
        "NO_Larvikbanken" -> AttributeIdsF.logoLarvikbanken
        "NO_LillestroemBanken" -> AttributeIdsF.logoLillestroemBanken
        "NO_MarkerSparebank" -> AttributeIdsF.logoMarkerSparebank
        "NO_Melhusbanken" -> AttributeIdsF.logoMelhusbanken
        "NO_OdalSparebank" -> AttributeIdsF.logoOdalSparebank
        "NO_OerlandSparebank" -> AttributeIdsF.logoOerlandSparebank
        "NO_OerskogSparebank" -> AttributeIdsF.logoOerskogSparebank
        "NO_OestreAgderSparebank" -> AttributeIdsF.logoOestreAgderSparebank
        "NO_OfotenSparebank" -> AttributeIdsF.logoOfotenSparebank
        "NO_Oppdalsbank" -> AttributeIdsF.logoOppdalsbank
        "NO_OrklaSparebank" -> AttributeIdsF.logoOrklaSparebank
        "NO_RindalSparebank" -> AttributeIdsF.logoRindalSparebank
        "NO_RoerosBanken" -> AttributeIdsF.logoRoerosBanken
        "NO_RomsdalSparebank" -> AttributeIdsF.logoRomsdalSparebank
        "NO_SandnesSparebank" -> AttributeIdsF.logoSandnesSparebank
        "NO_SelbuSparebank" -> AttributeIdsF.logoSelbuSparebank
        "NO_SkagerrakSparebank" -> AttributeIdsF.logoSkagerrakSparebank
        "NO_SkueSparebank" -> AttributeIdsF.logoSkueSparebank
        "NO_SoknedalSparebank" -> AttributeIdsF.logoSoknedalSparebank
        "NO_SparebankenDin" -> AttributeIdsF.logoSparebankenDin
        "NO_SparebankNarvik" -> AttributeIdsF.logoSparebankNarvik
        "NO_StadsbygdSparebank" -> AttributeIdsF.logoStadsbygdSparebank
        "NO_StroemmenSparebank" -> AttributeIdsF.logoStroemmenSparebank
        "NO_SunndalSparebank" -> AttributeIdsF.logoSunndalSparebank
        "NO_SurnadalSparebank" -> AttributeIdsF.logoSurnadalSparebank
        "NO_TinnSparebank" -> AttributeIdsF.logoTinnSparebank
        "NO_TolgaOsSparebank" -> AttributeIdsF.logoTolgaOsSparebank
        "NO_TotensSparebank" -> AttributeIdsF.logoTotensSparebank
        "NO_TroegstadSparebank" -> AttributeIdsF.logoTroegstadSparebank
        "NO_TysnesSparebank" -> AttributeIdsF.logoTysnesSparebank
        "NO_ValdresSparebank" -> AttributeIdsF.logoValdresSparebank
        "NO_ValleSparebank" -> AttributeIdsF.logoValleSparebank
        "NO_Vekselbanken" -> AttributeIdsF.logoVekselbanken
        "NO_Handelsbanken" -> AttributeIdsF.logoHandelsbanken
        "SE_Handelsbanken" -> AttributeIdsF.logoHandelsbanken
        "NO_SparebankenOst" -> AttributeIdsF.logoSparebankenOst
        "NO_Brabank" -> AttributeIdsF.logoBrabank
        "NO_Nordea" -> AttributeIdsF.logoNordea
        "SE_Nordea" -> AttributeIdsF.logoNordea
        "NO_CulturaBank" -> AttributeIdsF.logoCulturaBank
        "NO_DanskeBank" -> AttributeIdsF.logoDanskeBank
        "NO_BnBank" -> AttributeIdsF.logoBnBank
        "NO_EikaKredittbank" -> AttributeIdsF.logoEikaKredittbank
        "NO_EtneSparebank" -> AttributeIdsF.logoEtneSparebank
        "NO_HaugesundSparebank" -> AttributeIdsF.logoHaugesundSparebank
        "NO_HelgelandSparebank" -> AttributeIdsF.logoHelgelandSparebank
        "NO_KomplettBank" -> AttributeIdsF.logoKomplettBank
        "SE_KomplettBank" -> AttributeIdsF.logoKomplettBank
        "NO_ParetoBank" -> AttributeIdsF.logoParetoBank
        "NO_Spareskillingsbanken" -> AttributeIdsF.logoSpareskillingsbanken
        "NO_Swedbank", "EE_Swedbank", "LT_Swedbank", "LV_Swedbank", "SE_Swedbank" -> AttributeIdsF.logoSwedbank
        "NO_SogneGreipstadSparebank" -> AttributeIdsF.logoSogneGreipstadSparebank
        "NO_YABank" -> AttributeIdsF.logoYaBank
        "NO_Revolut" -> AttributeIdsF.logoRevolut
        "SE_Eurocard" -> AttributeIdsF.logoEurocard
        "PL_MBank"-> AttributeIdsF.logoMBank
        "SE_Seb"-> AttributeIdsF.logoSeb
        "EE_Seb"-> AttributeIdsF.logoSeb
        "LT_Seb"-> AttributeIdsF.logoSeb
        "LV_Seb"-> AttributeIdsF.logoSeb
        "PL_Millennium"-> AttributeIdsF.logoMillennium
        "SE_CirkleKMastercard" -> AttributeIdsF.logoCirkleKMastercard
        "DNB_NO_Laanekassen" -> AttributeIdsF.logoLaanekassen
        else -> AttributeIdsF.logoDefaultBank
    }
}

/**
 * Copies every response field one to one. consentText stays nullable, so a consent without text
 * keeps a null description in the DTO.
 */
internal fun AccountsExternalConsentResponse.toConsentDto(): AccountsExternalConsentDto {
    return AccountsExternalConsentDto(
        consentId = consentId,
        consentText = consentText,
        consentProvider = consentProvider,
        consentStatus = consentStatus,
        consentUpdatedEpochTime = consentUpdatedEpochTime
    )
}

/**
 * The patched response maps without any consent text, so the resulting DTO holds only the id,
 * provider, status and update time.
 */
internal fun AccountsPatchedExternalConsentResponse.toPatchedConsentDto(): AccountsPatchedExternalConsentDto {
    return AccountsPatchedExternalConsentDto(
        consentId = consentId,
        consentProvider = consentProvider,
        consentStatus = consentStatus,
        consentUpdatedEpochTime= consentUpdatedEpochTime
    )
}

/**
 * Keeps only providerId, loginTokenExpiry and status from the auth response, passed through as
 * they are.
 */
internal fun AccountExternalProviderAuthResponse.toAuthDto(): AccountExternalProviderAuthDto {
    return AccountExternalProviderAuthDto(
        providerId = providerId,
        loginTokenExpiry = loginTokenExpiry,
        status = status
    )
}

/**
 * The response's authUrl is handed on under the name redirectUrl, and nothing else is carried
 * over.
 */
internal fun AccountExternalProviderInitAuthResponse.toInitAuthDto(): AccountExternalProviderInitAuthDto {
    return AccountExternalProviderInitAuthDto(
        redirectUrl = authUrl
    )
}

/**
 * Builds the parcelable provider DTO. country is derived from the response's country code through
 * DnbCountry.findByIdentifier. resIcon is resolved here, from logoAccessKey, via logoKeyToResIcon, so
 * the icon id is stored in the DTO and written into the parcel. A key outside the logo table
 * yields the default bank logo.
 */
internal fun AccountsExternalProvidersResponse.toProvidersDto(): AccountsExternalProvidersDto {
    // logoAccessKey is copied unchanged next to the resIcon worked out from it, so both go into
    // the parcel. For example, a logoAccessKey of SE_Handelsbanken stores logoHandelsbanken as
    // resIcon, "NO_Sbanken" stores logoSbanken through the early check, and an unlisted key stores
    // logoDefaultBank.
    return AccountsExternalProvidersDto(
        providerId = providerId,
        providerName = providerName,
        logoAccessKey = logoAccessKey,
        loginTokenExpiry = loginTokenExpiry,
        country = DnbCountry.findByIdentifier(countryCode),
        status = status,
        resIcon = logoKeyToResIcon(this.logoAccessKey)
    )
}
