package app.accounts.epoxy

import no.mivarex.minbank.R
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Model representing the functionality to add more accounts.
 */
internal data class AddMoreAccountsEpoxyModel(
    val titleResource: Int? = R.string.l_a_accounts_add_and_manage_accounts_button_title,
    val onClickAddMoreAccounts: (() -> Unit)? = null,
) : CarouselDefaults()
