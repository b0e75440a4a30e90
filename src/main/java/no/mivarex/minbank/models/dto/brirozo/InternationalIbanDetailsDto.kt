/*
 * Parcelable IBAN lookup result built by toInternationalIbanDetailsDto; outside code can read only
 * institutionName and bankAddress.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalIbanDetailsDto(
    private val iban: String,
    private val bban: String,
    private val bic: String,
    val institutionName: String,
    val bankAddress: InternationalIbanBankAddressDto,
    private val isSepa: Boolean
) : Parcelable
