package toggles

import app.core.ConfigConstant

// Written from their callers (the loans overview: FenviRixFragment, FenviRixViewModel); each is read from the toggle store by its key.

/** A loan account's row opens the loan details. */
object LoanAccountDetailsToggle : ConfigConstant<Boolean>(Boolean::class.java, "loan_account_details", false)

/** Consumer-finance links open through the new deep link (else the legacy one). */
object ConsumerFinanceDeeplinkToggle : ConfigConstant<Boolean>(Boolean::class.java, "consumer_finance_deeplink", false)

/** The consumer-finance (unsecured loan application) info is requested. */
object ConsumerFinanceToggle : ConfigConstant<Boolean>(Boolean::class.java, "consumer_finance", false)

/** The consumer-finance info card is shown. */
object ConsumerFinanceInfoToggle : ConfigConstant<Boolean>(Boolean::class.java, "consumer_finance_info", false)

/** The localized (Norwegian only) web link. */
object LocalizedLinkToggle : ConfigConstant<Boolean>(Boolean::class.java, "loans_localized_link", false)

/** The optional web link. */
object OptionalLinkToggle : ConfigConstant<Boolean>(Boolean::class.java, "loans_optional_link", false)

/** Prequalification letters are requested. */
object QualificationLettersToggle : ConfigConstant<Boolean>(Boolean::class.java, "qualification_letters", false)

/** The student loan card. */
object StudentLoanCardToggle : ConfigConstant<Boolean>(Boolean::class.java, "student_loan_card", false)

/** The unsecured loan promotion. */
object UnsecuredLoanPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "unsecured_loan_promotion", false)
