/*
 * Reasons a payment or its authentication can fail, which Moshi maps through each constant's @Json
 * name. The JSON names are the wire format, so changing one breaks decoding of that value, while
 * the constants themselves can be renamed. A JSON string that matches no @Json name makes Moshi's
 * standard enum adapter throw rather than fall back to UNKNOWN_ERROR.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class PaymentStatusReason {
    @Json(name = "UnknownError")
    UNKNOWN_ERROR,
    @Json(name = "AuthenticationFailedCredentialsBlocked")
    AUTHENTICATION_FAILED_CREDENTIALS_BLOCKED,
    @Json(name = "AuthenticationFailedInvalidCredentials")
    AUTHENTICATION_FAILED_INVALID_CREDENTIALS,
    @Json(name = "AuthenticationFailedCredentialRenewalNeeded")
    AUTHENTICATION_FAILED_CREDENTIAL_RENEWAL_NEEDED,
    /**
     * The JSON name spells Keycard as one word while the constant splits it into KEY_CARD, so
     * neither name can be derived mechanically from the other.
     */
    @Json(name = "AuthenticationFailedKeycardRenewalNeeded")
    AUTHENTICATION_FAILED_KEY_CARD_RENEWAL_NEEDED,
    @Json(name = "AuthenticationFailedExternalAuthenticationTimeout")
    AUTHENTICATION_FAILED_EXTERNAL_AUTHENTICATION_TIMEOUT,
    @Json(name = "AuthenticationFailedTimeout")
    AUTHENTICATION_FAILED_TIMEOUT,
    @Json(name = "AuthenticationFailedUserCancelled")
    AUTHENTICATION_FAILED_USER_CANCELLED,
    @Json(name = "AuthenticationFailedAuthenticationMethodDisabled")
    AUTHENTICATION_FAILED_AUTHENTICATION_METHOD_DISABLED,
    /**
     * From here on the constants describe payment failures rather than authentication failures.
     */
    @Json(name = "PaymentFailedInsufficientFunds")
    PAYMENT_FAILED_INSUFFICIENT_FUNDS,
    @Json(name = "PaymentFailedMaximumAmountExceeded")
    PAYMENT_FAILED_MAXIMUM_AMOUNT_EXCEEDED,
    @Json(name = "PaymentFailedDestinationAccountNotFound")
    PAYMENT_FAILED_DESTINATION_ACCOUNT_NOT_FOUND,
    @Json(name = "PaymentFailedDestinationAccountInvalid")
    PAYMENT_FAILED_DESTINATION_ACCOUNT_INVALID,
    @Json(name = "PaymentFailedExecutionDateOutOfRange")
    PAYMENT_FAILED_EXECUTION_DATE_OUT_OF_RANGE,
    @Json(name = "PaymentFailedExecutionDateNotBankingDay")
    PAYMENT_FAILED_EXECUTION_DATE_NOT_BANKING_DAY,
    @Json(name = "PaymentFailedExecutionTypeNotAvailable")
    PAYMENT_FAILED_EXECUTION_TYPE_NOT_AVAILABLE,
    @Json(name = "PaymentFailedInvalidCurrency")
    PAYMENT_FAILED_INVALID_CURRENCY,
    @Json(name = "PaymentFailedNoPaymentAccounts")
    PAYMENT_FAILED_NO_PAYMENT_ACCOUNTS,
    @Json(name = "PaymentFailedUserCancelled")
    PAYMENT_FAILED_USER_CANCELLED
}
