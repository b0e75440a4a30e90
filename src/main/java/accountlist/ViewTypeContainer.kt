/*
 * Tags each adapter row with the ViewType that picks its layout and holder. AccountItem rows carry
 * an account that the adapter replaces in place during drags and partial binds. UnknownAccountItem
 * holds a possibly null account before partition assigns its section, and SimpleItem rows carry no
 * data.
 */
package accountlist

import no.mivarex.minbank.features.accounts.adapter.ViewType
import no.mivarex.minbank.features.accounts.adapter.ViewType.DRAG_INFO_BOX
import no.mivarex.minbank.features.accounts.adapter.ViewType.EMPTY_NON_PRIORITISED
import no.mivarex.minbank.features.accounts.adapter.ViewType.EMPTY_PRIORITISED
import no.mivarex.minbank.features.accounts.adapter.ViewType.NON_PRIORITISED
import no.mivarex.minbank.features.accounts.adapter.ViewType.PRIORITISED
import no.mivarex.minbank.features.accounts.adapter.ViewType.SECTION_DIVIDER
import no.mivarex.minbank.features.accounts.adapter.ViewType.UNKNOWN
import no.mivarex.minbank.models.dto.AccountDto

sealed class ViewTypeContainer(val viewType: ViewType) {

    /**
     * account is a var, so the adapter can swap in updated copies without rebuilding the row.
     */
    abstract class AccountItem(
        viewType: ViewType,
        var account: AccountDto,
    ) : ViewTypeContainer(viewType)

    class PrioritisedAccountItem(account: AccountDto) : AccountItem(PRIORITISED, account)

    class NonPrioritisedAccountItem(account: AccountDto) : AccountItem(NON_PRIORITISED, account)

    /**
     * The UNKNOWN type has no holder in the adapter, so rows of this type must never reach its
     * items.
     */
    class UnknownAccountItem(val account: AccountDto?) : ViewTypeContainer(UNKNOWN)

    abstract class SimpleItem(viewType: ViewType) : ViewTypeContainer(viewType)

    class EmptyPrioritisedItem : SimpleItem(EMPTY_PRIORITISED)

    class EmptyNonPrioritisedItem : SimpleItem(EMPTY_NON_PRIORITISED)

    class SectionDividerItem : SimpleItem(SECTION_DIVIDER)

    class DragInfoBoxItem : SimpleItem(DRAG_INFO_BOX)
}
