package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * addressLine1 and countryCode are required; the other lines and countryName may be null.
 */
@Parcelize
data class InternationalRecipientAddressDto(
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String?,
    val countryName: String?,
    val countryCode: String
) : Parcelable
