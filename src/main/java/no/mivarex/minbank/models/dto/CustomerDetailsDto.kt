/*
 * Holds a customer's details and builds one mailing address text from their postal addresses.
 * getMailingAddress picks a single address by a fixed priority. It then joins that address's
 * non-blank street lines, its postal code and place, and its country into newline-separated lines.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerDetailsPostalAddressGroup
import no.mivarex.minbank.models.aws.CustomerDetailsSourceOfAddress
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import java.time.LocalDate

data class CustomerDetailsDto(
    val firstName: String,
    val lastName: String,
    val postalAddress: List<CustomerDetailsPostalAddressDto>,
    val electronicAddress: List<Any?>,
    val phone: List<Any?>,
    val dateOfBirth: LocalDate,
    val uniqueId: String,
    val partyId: String,
    val displayLoyaltyProgram: CustomerInfoLoyaltyProgram?,
    val ongoingDueDiligenceDetails: CustomerDetailsOngoingDueDiligenceDetailsDto,
    var primaryAccountNumber: String = "",
    var primaryAccountName: String = "",
    val partyIdHashed: String? = null,
    val isDnbCustomer: Boolean,
    val shouldAskForPhone: Boolean,
    val shouldAskForEmail: Boolean
) {

    fun getMailingAddress(): String {
        // find returns the first match, so if several contact addresses exist, the earliest in the
        // list wins.
        val contactAddress = postalAddress.find { address ->
            address.postalAddressGroup == CustomerDetailsPostalAddressGroup.CONTACT
        }
        // This search runs even when a contact address was found, but its result is then ignored.
        val customerAddress = postalAddress.find { address ->
            address.sourceOfAddress == CustomerDetailsSourceOfAddress.CUSTOMER
        }

        // Contact address first, then the customer's own, then the public register's
        val address = contactAddress ?: customerAddress
        ?: postalAddress.find { address ->
            address.sourceOfAddress == CustomerDetailsSourceOfAddress.PUBLIC_REGISTER
        }

        // Blank street lines and missing second or third lines are dropped; if all of them are
        // blank, this is an empty string rather than null.
        val addressLines = if (address != null) {
            listOfNotNull(
                address.addressLine1.takeIf { it.isNotBlank() },
                address.addressLine2?.takeIf { it.isNotBlank() },
                address.addressLine3?.takeIf { it.isNotBlank() }
            ).joinToString("\n")
        } else {
            // This null is never printed, because a missing address makes the function return ""
            // below.
            null
        }
        val cityLines = if (address != null) {
            // The prefix newline is added even when code and place are both blank; for example,
            // "0150" and "OSLO" give "\n0150 OSLO".
            listOfNotNull(
                address.postalCode.takeIf { it.isNotBlank() },
                address.postalCodeName.takeIf { it.isNotBlank() }
            ).joinToString(" ", prefix = "\n")
        } else {
            null
        }

        // For example, "Main St 1", "0150 OSLO" and country NO give "Main St 1\n0150 OSLO\nNO".
        return if (address == null) "" else "$addressLines$cityLines\n${address.postalAddressCountry}"
    }

}
