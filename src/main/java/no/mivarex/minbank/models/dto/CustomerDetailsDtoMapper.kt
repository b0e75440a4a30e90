/*
 * Converts customer detail responses from the models.aws package into the DTO types of this
 * package, with one extension function per nested type. toCustomerDetailsDto is the entry point:
 * it copies scalar fields directly and hands each list or nested object to its own mapper.
 * mapOngoingDueDiligenceDetails in turn calls mapPostponeLimits for the optional postpone limits.
 * No state is shared, and every function builds new objects, so calls can run in any order.
 * formatFullName reads only from an already built DTO.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressResponse
import no.mivarex.minbank.models.aws.CustomerDetailsOngoingDueDiligenceDetailsResponse
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneResponse
import no.mivarex.minbank.models.aws.CustomerDetailsPostalAddressResponse
import no.mivarex.minbank.models.aws.CustomerDetailsPostponeLimitsResponse
import no.mivarex.minbank.models.aws.CustomerDetailsResponse

/**
 * Joins with a single space and no trimming, so firstName "A" with an empty lastName gives "A "
 * with a trailing space.
 */
internal fun CustomerDetailsDto.formatFullName() = "$firstName $lastName"

/**
 * Copies the response field by field.
 * ongoingDueDiligenceDetails is mapped with no null check, so it must be present.
 */
internal fun CustomerDetailsResponse.toCustomerDetailsDto() = CustomerDetailsDto(
    firstName = firstName,
    lastName = lastName,
    postalAddress = postalAddress.mapPostalAddresses(),
    electronicAddress = electronicAddress.mapElectronicAddresses(),
    phone = phone.mapPhones(),
    dateOfBirth = dateOfBirth,
    uniqueId = uniqueId,
    partyId = partyId,
    displayLoyaltyProgram = displayLoyaltyProgram,
    ongoingDueDiligenceDetails = ongoingDueDiligenceDetails.mapOngoingDueDiligenceDetails(),
    partyIdHashed = partyIdHashed,
    isDnbCustomer = isDnbCustomer,
    shouldAskForPhone = shouldAskForPhone,
    shouldAskForEmail = shouldAskForEmail,
)

/**
 * Builds one DTO per response element and keeps the list order; an empty list gives an empty list.
 */
internal fun List<CustomerDetailsElectronicAddressResponse>.mapElectronicAddresses(): List<CustomerDetailsElectronicAddressDto> =
    this.map {
        CustomerDetailsElectronicAddressDto(
            electronicAddressGroup = it.electronicAddressGroup,
            electronicAddressType = it.electronicAddressType,
            electronicAddressValue = it.electronicAddressValue,
            objectId = it.objectId
        )
    }

/**
 * Only postponeLimits can be null here: null stays null, and any other value goes through
 * mapPostponeLimits.
 */
internal fun CustomerDetailsOngoingDueDiligenceDetailsResponse.mapOngoingDueDiligenceDetails(): CustomerDetailsOngoingDueDiligenceDetailsDto {
    return CustomerDetailsOngoingDueDiligenceDetailsDto(
        required = this.required,
        title = this.title,
        description = this.description,
        ssoPath = this.ssoPath,
        postponeLimits = this.postponeLimits?.mapPostponeLimits(),
    )
}

/**
 * Same pattern as the other list mappers. phoneCountryPrefix and phoneNumber are copied into
 * separate fields and are never joined.
 */
internal fun List<CustomerDetailsPhoneResponse>.mapPhones(): List<CustomerDetailsPhoneDto> =
    this.map {
        CustomerDetailsPhoneDto(
            phoneGroup = it.phoneGroup,
            phoneType = it.phoneType,
            phoneNumber = it.phoneNumber,
            objectId = it.objectId,
            phoneCountryPrefix = it.phoneCountryPrefix,
        )
    }

/**
 * Copies every field unchanged, including the nullable group, type and second and third address
 * lines. An empty list gives an empty list.
 */
internal fun List<CustomerDetailsPostalAddressResponse>.mapPostalAddresses(): List<CustomerDetailsPostalAddressDto> =
    this.map {
        CustomerDetailsPostalAddressDto(
            postalAddressGroup = it.postalAddressGroup,
            postalAddressType = it.postalAddressType,
            addressLine1 = it.addressLine1,
            postalAddressCountry = it.postalAddressCountry,
            addressLine2 = it.addressLine2,
            addressLine3 = it.addressLine3,
            changeableByCustomer = it.changeableByCustomer,
            postalCode = it.postalCode,
            postalCodeName = it.postalCodeName,
            sourceOfAddress = it.sourceOfAddress,
            objectId = it.objectId,
        )
    }

/**
 * attemptsLeft is copied as is, so a null count stays null rather than becoming zero.
 */
internal fun CustomerDetailsPostponeLimitsResponse.mapPostponeLimits(): CustomerDetailsPostponeLimitsDto {
    return CustomerDetailsPostponeLimitsDto(
        attemptsLeft = this.attemptsLeft,
    )
}
