/*
 * Holds a transaction id, an account identifier and two boolean flags; Moshi generates its JSON
 * adapter and @Parcelize makes it Parcelable.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SourceTransaction(
    val transactionId: String,
    val accountIdentifier: String,
    val futureInd: Boolean,
    val historicInd: Boolean
) : Parcelable
