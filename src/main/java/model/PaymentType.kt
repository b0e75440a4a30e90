package model

import no.mivarex.minbank.R

/**
 * The kinds of pending payment a left-over list shows, each as the icon its cell draws.
 */
object PaymentType {
    @JvmField
    val PLANNED: Int = R.drawable.planned_payment
}
