package app.card.epoxy

import android.view.View
import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Invoice row: amount, click listener and the warning, info and error texts are optional, but both
 * accessibility texts are required.
 */
data class InvoiceItem(
    val invoiceId: String,
    val state: String,
    val date: String,
    val amount: EpoxyMoney? = null,
    @DrawableRes val icon: Int,
    val onClickListener: View.OnClickListener? = null,
    val accessibilityText: String,
    val accessibilityActionHint: String,
    val shouldGrayOut : Boolean = false,
    val warningText: String? = null,
    val infoText: String? = null,
    val errorText: String? = null
) : CarouselDefaults()
