/*
 * Describes one invoice row for a list or carousel: its id, state, date, optional amount, icon,
 * click listener, accessibility texts, a gray-out flag and optional warning, info and error
 * messages. The secondary constructor takes every parameter plus a mask and a marker. Each checked
 * bit swaps the passed value for its default. Equality and copy cover all twelve properties,
 * listener included.
 */
package app.card.epoxy

import android.view.View
import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * A bit's value is two to the power of its parameter's index. For example, mask0 = 520 (8 + 512)
 * yields a null amount and a null warningText. Parameters without defaults, such as invoiceId or
 * icon, have no bit checked.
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
) : CarouselDefaults() {
    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the mask takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        invoiceId: String, state: String, date: String, amount: EpoxyMoney?, icon: Int,
        onClickListener: View.OnClickListener?, accessibilityText: String, accessibilityActionHint: String,
        shouldGrayOut: Boolean, warningText: String?, infoText: String?, errorText: String?,
        mask0: Int, marker: Any?
    ) : this(
        invoiceId, state, date,
        if (mask0 and 8 != 0) null else amount,
        icon,
        if (mask0 and 32 != 0) null else onClickListener,
        accessibilityText, accessibilityActionHint,
        if (mask0 and 256 != 0) false else shouldGrayOut,
        if (mask0 and 512 != 0) null else warningText,
        if (mask0 and 1024 != 0) null else infoText,
        if (mask0 and 2048 != 0) null else errorText
    )
}
