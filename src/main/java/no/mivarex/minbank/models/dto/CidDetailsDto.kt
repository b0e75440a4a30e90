/*
 * Parcelable pair of a CID validation value and its expected length.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable

import no.mivarex.minbank.models.aws.CidValidation

@kotlinx.parcelize.Parcelize
data class CidDetailsDto(
    val cidValidation: CidValidation,
    val cidLength: Int,
) : Parcelable
