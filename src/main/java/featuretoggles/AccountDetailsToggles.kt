package featuretoggles

import app.core.ConfigConstant

/*
 * The toggles that the account details screen (AccountDetailsViewModel) reads from the feature-toggle
 * store. Each is on unless the remote config says otherwise.
 */

/** Shows the account's payment cards on the details screen. */
object AccountCardsToggle : ConfigConstant<Boolean>(Boolean::class.java, "account_cards", true)

/** Observes and shows the account-detail promotions. */
object AccountDetailPromotionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "account_detail_promotions", true)

/** Shows the card-navigation nudge of a payment-card promotion. */
object CardNavigationPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_navigation_promotion", true)

/** Opens the credit conditions of unsecured loans and credit cards. */
object CreditConditionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "credit_conditions", true)

/** Opens the deposit conditions of deposit accounts. */
object DepositConditionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "deposit_conditions", true)

/** Enables the details of external (other banks') accounts. */
object ExternalProviderToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_provider", true)

/** Shows the transactions of external accounts. */
object ExternalTransactionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_transactions", true)

/** Shows the account number of internal accounts. */
object InternalAccountNumberToggle : ConfigConstant<Boolean>(Boolean::class.java, "internal_account_number", true)

/** Enables the details of the bank's own accounts. */
object InternalProviderToggle : ConfigConstant<Boolean>(Boolean::class.java, "internal_provider", true)

/** Shows the transactions of the bank's own accounts. */
object InternalTransactionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "internal_transactions", true)

/** Offers the loan actions on unsecured loans and credit cards. */
object LoanActionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "loan_actions", true)

/** Shows the receipt promotion at the top of the transactions. */
object ReceiptPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "receipt_promotion", true)

/** Shows the saving agreements (and their promotion) of saving accounts. */
object SavingAgreementsToggle : ConfigConstant<Boolean>(Boolean::class.java, "saving_agreements", true)
