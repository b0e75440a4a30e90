/*
 * Parcelable record that links a BIC and its list of ids to a bank name.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankIdentifierDto(
    val bic: String,
    val ids: List<String>,
    val name: String
) : Parcelable
