/*
 * Coroutine block that, when run, sends a LaunchUrlAction carrying the given url through the view
 * model's eventChannel2, and may suspend until the channel accepts it.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.CoroutineScope
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.ViewAction

class LaunchUrlBlock(
    private val viewModel: AccountConditionsViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel2.send(ViewAction.LaunchUrlAction(url))
    }
}
