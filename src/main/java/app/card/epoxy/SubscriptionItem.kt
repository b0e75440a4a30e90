/*
 * Holds one subscription row: id, payee, top text, EpoxyMoney amount, optional warning, icon and
 * logo URL, two optional buttons with ClickListenerInt listeners, and accessibility texts.
 */
package app.card.epoxy

import android.view.View
import listeners.ClickListenerInt
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * warningText and iconDrawable have no default, so callers must pass them, even as null.
 */
data class SubscriptionItem(
    val subscriptionId: Int,
    val payeeName: String,
    val topText: String,
    val paymentAmount: EpoxyMoney,
    val warningText: String?,
    val clearIconTint: Boolean = false,
    val iconDrawable: Int?,
    val logoUrl: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val onClickListener: View.OnClickListener? = null,
    val primaryButtonListener: ClickListenerInt? = null,
    val secondaryButtonListener: ClickListenerInt? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
) : CarouselDefaults()
