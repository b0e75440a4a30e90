/*
 * Parcelable arguments that name the account, transaction and file URI of a receipt upload.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptUploadArgs(
    val accountIdentifier: String,
    val transactionId: String,
    val fileUri: Uri
) : Parcelable
