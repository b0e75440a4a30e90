/*
 * Holds a block-app notice: its text, whether it is enabled, and optional primary and continue
 * actions that each carry an enabled flag, title and URL.
 */
package no.mivarex.minbank.features.security

import strings.StringLookup

data class BlockApp(
    val type: String? = "",
    val action: BlockAppAction? = null,
    val continueAction: BlockAppAction? = null,
    val isEnabled: Boolean,
    val title: String,
    val description: String,
) {
    data class BlockAppAction(
        val enabled: Boolean?,
        val title: String?,
        val url: String?,
    ) {
        /**
         * Builds the text from a looked-up prefix followed by the enabled, title and url values.
         */
        override fun toString(): String =
            StringLookup.get(2252) +
                "$enabled, " +
                "title=$title, " +
                "url=$url)"
    }
}
