/*
 * Groups an account type state with its optional list of field input values.
 */
package app.account.state

data class AccountWithInput(
    val accountState: AccountTypeState,
    val inputList: List<InputFieldValue>? = null
)
