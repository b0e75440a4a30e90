package accounts2

/**
 * Loading flags, accounts and per-source errors. Provider error messages may be null.
 */
data class AccountData(
    var dataLoadingState: DataLoadingState = DataLoadingState(),
    var data: List<Account> = listOf(),
    var internalAccountError: MessagePaymentFlowBaseModel = MessagePaymentFlowBaseModel(),
    var externalAccountError: HeaderBinding = HeaderBinding(),
    var providerError: HashMap<String, String?> = HashMap()
)
