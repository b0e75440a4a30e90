package results

import status.Resource

/**
 * Written from its caller, the new domestic payment's error dialogs (PaymentDialogFactory): the
 * kind of a failed payment request, a network failure or an error the server named by its code.
 * The payment repositories report failures as status.Resource errors; [ErrorCode.from] reads the
 * kind off such an error.
 */
sealed class ApiResult {
    sealed class ErrorCode {
        object NetworkFailure : ErrorCode()

        /** The server's error code (its errorType, e.g. "minbank/error/payment/insufficient-funds"). */
        class ErrorWithCode(val code: String?) : ErrorCode()

        companion object {
            /**
             * Sorted as Resource.getFailure sorts an error: a network failure, or a server answer
             * (4xx/5xx, 403) with its error type; null for any other (the dialogs' default case).
             */
            @JvmStatic
            fun from(error: Resource.ErrorCode?): ErrorCode? = when (error) {
                is Resource.ErrorCode.NetworkFailure -> NetworkFailure
                is Resource.ErrorCode.BadRequestError -> ErrorWithCode(error.errorType)
                is Resource.ErrorCode.ApiError -> ErrorWithCode(error.errorType)
                is Resource.ErrorCode.ServerError -> ErrorWithCode(null)
                else -> null
            }
        }
    }
}
