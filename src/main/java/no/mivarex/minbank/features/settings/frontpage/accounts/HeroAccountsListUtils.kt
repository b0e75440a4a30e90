/*
 * Picks favorite account rows from a settings list, and copies an account list minus the accounts
 * whose numbers appear in another list.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts

fun List<HeroAccountsSettingsListItem>.getFavoriteAccounts() =
    filter { it.viewType == HeroAccountsSettingsListItem.ViewType.ACCOUNT }
        .map { it as HeroAccountsSettingsListItem.Account }
        .filter { it.favorite }

fun List<HeroAccountsSettingsListItem.Account>.removeListedAccounts(listToExtract: List<HeroAccountsSettingsListItem.Account>): MutableList<HeroAccountsSettingsListItem.Account> {
    val result = this.toMutableList()
    // Matches by account number: given [A, B, C] and a list holding B's number, the result is [A,
    // C], with order kept.
    val set = listToExtract.map { it.accountNumber }.toHashSet()
    this.forEach { account ->
        if (set.contains(account.accountNumber)) {
            result.remove(account)
        }
    }
    return result
}
