/*
 * Describes a navigation request as either a fragment transaction or an activity launch, each
 * carrying an ArgumentResolver. The fragment variant defaults to REPLACE, no back-stack entry and
 * the tag "fragment".
 */
package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import no.mivarex.navigation.FragmentTransactionType

sealed interface Navigation {
    data class FragmentNavigation(
        val args: ArgumentResolver,
        val backstackKey: String?,
        val transactionType: FragmentTransactionType = FragmentTransactionType.REPLACE,
        val addToBackstack: Boolean = false,
        val tag: String = "fragment",
    ) : Navigation

    data class ActivityNavigation(
        val args: ArgumentResolver,
        val activityResultLauncher: ActivityResultLauncher<Intent>? = null,
    ) : Navigation
}
