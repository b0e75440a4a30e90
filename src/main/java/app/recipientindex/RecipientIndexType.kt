package app.recipientindex

import no.mivarex.minbank.R

/**
 * The kinds of recipient that the add-recipient step names, each by its string resource.
 */
object RecipientIndexType {
    /** An international recipient. */
    val Ir: Int = R.string.recipientIndexIr
}
