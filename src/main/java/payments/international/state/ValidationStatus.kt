/*
 * Models a validation result as three singletons, or Invalid with a code, an optional error
 * identifier and a visibility flag. Its shape matches ResultStatus.Failure, including the
 * reordering secondary constructor. The singletons compare by type and print text fetched through
 * StringLookup.
 */
package payments.international.state

import strings.StringLookup

sealed interface ValidationStatus {
    object Accepted : ValidationStatus {
        /**
         * Any Accepted instance counts as equal, and the fixed hash code matches; Checking and
         * Rejected work the same way.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Accepted

        override fun hashCode(): Int = -1933557392

        override fun toString(): String = StringLookup.get(14684)
    }

    object Checking : ValidationStatus {
        override fun equals(other: Any?): Boolean = this === other || other is Checking

        override fun hashCode(): Int = 749718376

        override fun toString(): String = StringLookup.get(14470)
    }

    object Rejected : ValidationStatus {
        override fun equals(other: Any?): Boolean = this === other || other is Rejected

        override fun hashCode(): Int = -1454101969

        override fun toString(): String = StringLookup.get(14476)
    }

    /**
     * Positional calls differ by signature: (Int, Boolean, String?) reaches the secondary
     * constructor, while (Int, String?, Boolean) reaches the primary.
     */
    data class Invalid(
        val code: Int,
        val errorIdentifier: String? = null,
        val visibility: Boolean,
    ) : ValidationStatus {
        /** The form's view model names the fields status, shouldDisplay and errorDescription. */
        constructor(status: Int, shouldDisplay: Boolean, errorDescription: String? = null) :
            this(status, errorDescription, shouldDisplay)

        /**
         * isVisible simply returns visibility, giving callers a second name for the same flag.
         */
        val isVisible: Boolean get() = visibility

        /**
         * Builds text from a looked-up prefix followed by code, errorIdentifier and visibility,
         * replacing the generated data-class form.
         */
        override fun toString(): String =
            StringLookup.get(14678) + code + ", errorIdentifier=" +
                    errorIdentifier + ", visibility=" + visibility + ")"
    }
}
