package accountdata

/** The customer's own (internal) accounts, under the name the profile details' view model uses; the others name AccountRepository. */
typealias InternalAccountRepository = accounts.AccountRepository
