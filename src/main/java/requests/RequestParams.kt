package requests

// Written from their caller (FenviRixFragment): the names it gives the parameters of the view model's loaders.

/** (forceUpdate, fetchBalance, externalAccountCategories) of the external accounts with their balances. */
typealias AccountsRequestParams = account.balance.GetExternalAccountsWithBalancesUseCaseParams

/** (forceUpdate, statuses) of the external providers. */
typealias ExternalProvidersRequestParams = account.balance.GetExternalProvidersUseCaseParams
