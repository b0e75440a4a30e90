/*
 * A parcelable recipient list entry with id, currency, name and display account number.
 */
package no.mivarex.minbank.models.dto.brirozo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalRecipientsItemDto(
    val recipientId: String,
    val paymentCurrency: InternationalCurrencyDto,
    val name: String,
    val displayAccountNumber: String
) : Parcelable
