/*
 * Holds one external account consent's details as a Parcelable ConsentDetailDto, so it can be
 * passed between Android components.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalAccountConsentDetailsDto(
    val access: ExternalAccountAccessInformationDto,
    val requestorName: String,
    val recurringIndicator: Boolean,
    val validUntil: String,
    val frequencyPerDay: Int,
) : Parcelable, ConsentDetailDto
