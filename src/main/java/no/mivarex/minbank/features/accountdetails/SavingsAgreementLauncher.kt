/*
 * Queues a NavigateAction on the view model's uiEventChannel whose directions carry the given
 * agreement id and account number.
 */
package no.mivarex.minbank.features.accountdetails

internal suspend fun AccountDetailsViewModel.launchSavingsAgreement(
    agreementId: String,
    accountNumber: String
) {
    uiEventChannel.send(
        AccountDetailsViewModel.ViewAction.NavigateAction(
            directions = AccountDetailsFragmentDirections.accountDetailsAction(
                agreementId = agreementId,
                accountNumber = accountNumber
            )
        )
    )
}
