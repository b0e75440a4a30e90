package app.consent

/**
 * The product a user asks to open an account for; mapped to the API request by
 * OpenAccountMappersKt.toOpenAccountRequest.
 */
data class OpenAccountRequestDto(val productId: String)
