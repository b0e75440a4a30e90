/*
 * Parcelable pair of label and value strings, both required, also mapped to JSON.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ObjectProperty(
        val displayLabel: String,
        val displayValue: String
) : Parcelable
