/*
 * Turns insurance responses into DTOs and builds a document request back from an agreement's
 * details. Most fields are copied as they stand. Only money values pass through responseToDto:
 * monthlyFee and yearlyMotorInsuranceTax may be null and stay null, while premiumValue is always
 * converted. Agreement lists and catalogue icons keep their response types.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.AgreementDetailsResponse
import no.mivarex.minbank.models.aws.InsuranceAgreementResponse
import no.mivarex.minbank.models.aws.InsuranceCatalogueResponse
import no.mivarex.minbank.models.aws.InsuranceDetailsResponse
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest

/**
 * A plain field copy; icon and authenticationType keep their response types.
 */
fun InsuranceCatalogueResponse.toInsuranceCatalogueDto() = InsuranceCatalogueDto(
    id = id,
    title = title,
    subtitle = subtitle,
    icon = icon,
    eventName = eventName,
    ssoPath = ssoPath,
    fallbackUrl = fallbackUrl,
    authenticationType = authenticationType

)

/**
 * currentAgreement is always converted; renewedAgreement is converted only when present and
 * otherwise stays null.
 */
fun InsuranceDetailsResponse.toInsuranceDetailsDto() = InsuranceDetailsDto(
    agreementNumber = agreementNumber,
    currentAgreement = currentAgreement.toAgreementDetailsDto(),
    renewedAgreement = renewedAgreement?.toAgreementDetailsDto(),
    displayStatus = displayStatus
)

/**
 * The agreements list is passed through as is, with no per-item mapping.
 */
fun InsuranceAgreementResponse.toInsuranceAgreementsDto() = InsuranceAgreementsDto(
    agreements = agreements,
    yourClaimsUrl = yourClaimsUrl,
    yourClaimsSsoUrl = yourClaimsSsoUrl,
    groupingThreshold = groupingThreshold
)

/**
 * Every field is copied unchanged except the three money values. Those use the safe call where the
 * response allows null.
 */
fun AgreementDetailsResponse.toAgreementDetailsDto() = AgreementDetailsDto(
    agreementNumber = agreementNumber,
    agreementVersion = agreementVersion,
    canShowDocument = canShowDocument,
    changeInsuranceUrl = changeInsuranceUrl,
    claimPhoneNumber = claimPhoneNumber,
    claimUrl = claimUrl,
    coverage = coverage,
    displayDescription = displayDescription,
    displayProductCategory = displayProductCategory,
    displayProductName = displayProductName,
    endDate = endDate,
    frequencyLabel = frequencyLabel,
    frequencyValue = frequencyValue,
    insuredObjects = insuredObjects,
    insuredObjectPropertiesSectionTitle = insuredObjectPropertiesSectionTitle,
    ipiDocument = ipiDocument,
    lifeCoverages = lifeCoverages,
    lifeCoveragesPropertiesSectionTitle = lifeCoveragesPropertiesSectionTitle,
    monthlyFee = monthlyFee?.responseToDto(),
    niceCustomerNumber = niceCustomerNumber,
    premiumLabel = premiumLabel,
    premiumValue = premiumValue.responseToDto(),
    productCategory = productCategory,
    productType = productType,
    promoCardProductCategory = promoCardProductCategory,
    startDate = startDate,
    yearlyMotorInsuranceTax = yearlyMotorInsuranceTax?.responseToDto()
)

/**
 * Takes only the three identifying fields and ignores the rest of the DTO. A DTO from
 * toAgreementDetailsDto therefore yields the same agreementNumber, agreementVersion and
 * niceCustomerNumber as its source response.
 */
fun AgreementDetailsDto.toInsuranceDocumentRequest() = InsuranceDocumentRequest(
    agreementNumber = agreementNumber,
    agreementVersion = agreementVersion,
    niceCustomerNumber = niceCustomerNumber
)
