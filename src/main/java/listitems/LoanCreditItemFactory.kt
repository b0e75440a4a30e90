package listitems

import android.view.View

/**
 * Written from its caller (FenviRixFragment): the handlers that the loans overview's items are
 * built with: a link mapped to its (not yet run) action, the rebuild of the items once a card is
 * closed, and the footer's web link.
 */
class LoanCreditItemFactory(
    val urlActionMapper: (String) -> () -> Unit,
    val refreshItems: () -> Unit,
    val openUrlClickListener: View.OnClickListener,
)
