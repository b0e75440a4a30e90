/*
 * Models the outcome of a form operation as three singletons, or a Failure carrying a code, an
 * optional error identifier and a visibility flag. Each singleton defines equals, hashCode and
 * toString by hand, so it compares by type and prints text fetched through StringLookup.
 */
package payments.international.state

import strings.StringLookup

sealed interface ResultStatus {
    object Pending : ResultStatus {
        /**
         * Equality holds for any Pending instance, and the constant hash code keeps hashing
         * consistent with that; Cleared and Dismissed follow the same pattern.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Pending

        override fun hashCode(): Int = -1690990974

        override fun toString(): String = StringLookup.get(14324)
    }

    object Cleared : ResultStatus {
        override fun equals(other: Any?): Boolean = this === other || other is Cleared

        override fun hashCode(): Int = 992284794

        override fun toString(): String = StringLookup.get(14290)
    }

    object Dismissed : ResultStatus {
        override fun equals(other: Any?): Boolean = this === other || other is Dismissed

        override fun hashCode(): Int = -1211535551

        override fun toString(): String = StringLookup.get(14301)
    }

    /**
     * As a data class, equality and copy cover code, errorIdentifier and visibility.
     */
    data class Failure(
        val code: Int,
        val errorIdentifier: String? = null,
        val visibility: Boolean,
    ) : ResultStatus {
        /** The form's view model names the fields status, shouldDisplay and errorDescription. */
        constructor(status: Int, shouldDisplay: Boolean, errorDescription: String? = null) :
            this(status, errorDescription, shouldDisplay)

        val isVisible: Boolean get() = visibility

        /**
         * Replaces the generated data-class text with a looked-up prefix followed by the three
         * field values.
         */
        override fun toString(): String =
            StringLookup.get(14310) + code + ", errorIdentifier=" + errorIdentifier + ", visibility=" + visibility + ")"
    }
}
