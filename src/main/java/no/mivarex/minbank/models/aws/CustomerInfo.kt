/*
 * Immutable customer profile that Moshi reads and writes through CustomerInfoJsonAdapter, and that
 * Android can pass between components as a Parcelable; only lastName and postalCode are non-null.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CustomerInfo(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val countryCode: String?,
    val eInvoiceIdentifier: String?,
    val emailAlias: String?,
    val emailToNotify: String?,
    val firstName: String?,
    val lastName: String,
    val mobilePhoneToNotify: String?,
    val phoneAlias: String?,
    val postalCode: String,
    val selectableEmailAddressesForNotification: List<String>?
) : Parcelable
