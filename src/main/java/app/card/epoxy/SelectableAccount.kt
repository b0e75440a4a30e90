package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * accountNumber and accountIdentifier are the only required fields. clickListener takes part in
 * equals, so a freshly created lambda makes otherwise-equal accounts differ.
 */
data class SelectableAccount(
    val title: String? = null,
    val balance: String? = null,
    val accountNumber: String,
    val accountIdentifier: String,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val selectable: Boolean = true,
    val iconRes: Int? = null,
    val loadingState: LoadingState = LoadingState.IDLE,
    val clickListener: ((sourceView: View, position: Int) -> Unit)? = null,
    val externalAccount: Boolean = false,
    /** The payment flow's account pickers: the spoken balance line and the paying/receiving label. */
    val amountDescription: String? = null,
    val accountTypeDescription: String? = null
) : CarouselDefaults() {
    /**
     * The payment flow's account pickers (AccountSelectViewModel) build their rows with these names: the masked number
     * is shown, the identifier is the item's key, and a click hands back the shown number and the identifier.
     */
    constructor(
        title: String?,
        amount: String?,
        accountNumberMasked: String,
        accountNumber: String,
        loadingState: LoadingState,
        amountDescription: String?,
        accountTypeDescription: String?,
        icon: Int?,
        isSelectable: Boolean,
        isExternalAccount: Boolean,
        onClick: (String, String) -> Unit,
    ) : this(
        title, amount, accountNumberMasked, accountNumber, null, null, isSelectable, icon, loadingState,
        { _: View?, _: Int -> onClick(accountNumberMasked, accountNumber) }, isExternalAccount, amountDescription, accountTypeDescription
    )
}
