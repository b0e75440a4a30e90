/*
 * Holds one customer's details as immutable values. Most fields are required, while partyIdHashed
 * and displayLoyaltyProgram may be null. Moshi reads and writes it through
 * CustomerDetailsResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this annotation and uses the class named CustomerDetailsResponseJsonAdapter for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class CustomerDetailsResponse(
    val firstName: String,
    val lastName: String,
    val postalAddress: List<CustomerDetailsPostalAddressResponse>,
    val electronicAddress: List<CustomerDetailsElectronicAddressResponse>,
    val phone: List<CustomerDetailsPhoneResponse>,
    val dateOfBirth: LocalDate,
    val uniqueId: String,
    val partyId: String,
    val partyIdHashed: String?,
    val displayLoyaltyProgram: CustomerInfoLoyaltyProgram?,
    val ongoingDueDiligenceDetails: CustomerDetailsOngoingDueDiligenceDetailsResponse,
    val isDnbCustomer: Boolean,
    val shouldAskForEmail: Boolean,
    val shouldAskForPhone: Boolean,
)
