/*
 * Parcelable record in which only title is public; description and pattern stay private but are
 * still written to the Parcel.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankNumberDto(
    private val description: String,
    private val pattern: String,
    val title: String
) : Parcelable
