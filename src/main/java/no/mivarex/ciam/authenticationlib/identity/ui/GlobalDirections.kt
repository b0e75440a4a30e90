/*
 * Builds the NavDirections for navigation actions shared across screens, through static factories
 * on a companion object. Most factories wrap a fixed NavActionIds id with an empty argument set.
 * The three error factories all end in a private NavDirections that puts an ErrorScreenType into
 * its argument Bundle under the key "errorScreenType".
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import android.os.Bundle
import android.os.Parcelable
import identity.errors.NavActionIds
import java.io.Serializable
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Every factory except actionGlobalError wraps a fixed NavActionIds id in an action and carries no
 * arguments.
 */
abstract class GlobalDirections {

    companion object {
        fun actionHome(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionHome)
        fun actionBack(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionBack)
        fun actionGlobalError(errorScreenType: ErrorScreenType): NavDirections = ActionGlobalError(errorScreenType)
        fun actionClose(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionClose)
        fun actionRetry(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionRetry)
        fun actionFinish(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionFinish)
        /**
         * actionToError and errorDirections only delegate to actionGlobalError, so all three give
         * equal directions for an equal errorScreenType.
         */
        fun actionToError(errorScreenType: ErrorScreenType): NavDirections = actionGlobalError(errorScreenType)
        fun errorDirections(errorScreenType: ErrorScreenType): NavDirections = actionGlobalError(errorScreenType)

        /** Back to the chooser. */
        fun create(): NavDirections = actionBack()
        /**
         * Like create, this returns actionBack and not actionHome.
         */
        fun homeDirections(): NavDirections = actionBack()
        fun nextStep(): NavDirections = ActionOnlyNavDirections(NavActionIds.navigateNext)

        /** To the biometric screen. */
        fun setBiometricStatus(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToBiometric)
    }

    /**
     * Being a data class, two instances with the same errorScreenType compare equal.
     */
    private data class ActionGlobalError(
        val errorScreenType: ErrorScreenType,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionGlobalError

        /**
         * The getter builds a fresh Bundle on each read. Parcelable is checked first, so a type
         * that implements both interfaces is stored as Parcelable. An enum type reaches the
         * Serializable branch, because every Java enum is Serializable.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ErrorScreenType::class.java) -> {
                        putParcelable("errorScreenType", errorScreenType as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(ErrorScreenType::class.java) -> {
                        putSerializable("errorScreenType", errorScreenType as Serializable)
                    }
                    else -> {
                        // This throws only when arguments is read, not when the directions object
                        // is created.
                        throw UnsupportedOperationException(
                            "${ErrorScreenType::class.java.name} must implement Parcelable or Serializable" +
                                " or must be an Enum."
                        )
                    }
                }
            }
    }
}
