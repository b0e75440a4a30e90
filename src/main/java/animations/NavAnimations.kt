package animations

import no.mivarex.minbank.R

/**
 * The animations of a screen pushed onto the stack (RecurringPaymentOverviewFragment's nav options):
 * the new screen slides in from the right over the old one, and back the other way on pop. Written
 * from its caller: the class stands nowhere in the tree.
 */
object NavAnimations {
    val ENTER_ANIM: Int = R.anim.slideInRight
    val EXIT_ANIM: Int = R.anim.slideOutLeft
    val POP_ENTER_ANIM: Int = R.anim.slideInLeft
    val POP_EXIT_ANIM: Int = R.anim.slideOutRight
}
