package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

/**
 * The class representing the body parameters of a token request.
 * @constructor
 *
 * @param clientId The Client Id.
 * @param redirectUri The redirect URI.
 * @param scope The scope.
 * @param codeVerifier The code verifier.
 * @param authorizationCode The authorization code.
 * @param refreshToken The refresh token.
 * @param grantType The grant type.
 */
class TokenRequest(
    private val clientId: String,
    private val redirectUri: String? = null,
    private val scope: String? = null,
    private val codeVerifier: String? = null,
    private val authorizationCode: String? = null,
    private val refreshToken: String? = null,
    private val grantType: String
) {

    companion object {
        const val PARAM_GRANT_TYPE = "grant_type"
        const val PARAM_CLIENT_ID = "client_id"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PARAM_SCOPE = "scope"
        const val PARAM_REFRESH_TOKEN = "refresh_token"
        const val PARAM_CODE = "code"
        const val PARAM_CODE_VERIFIER = "code_verifier"
    }

    /**
     * Any additional parameters that should be part of the token request body.
     */
    lateinit var additionalParameters: Map<String, String>

    /**
     * Null values are left out of the body rather than sent as empty strings.
     */
    private fun putIfNotNull(parameters: MutableMap<String, String>, param: String, value: Any?) {
        if (value != null) {
            parameters[param] = value.toString()
        }
    }

    /**
     * Returns a map of body parameters for the token request.
     */
    fun buildParameters(): Map<String, String> {
        // A HashMap does not keep insertion order, so callers must not rely on parameter order.
        val parameters = HashMap<String, String>()
        parameters[PARAM_GRANT_TYPE] = grantType
        parameters[PARAM_CLIENT_ID] = clientId
        putIfNotNull(parameters, PARAM_REDIRECT_URI, redirectUri)
        putIfNotNull(parameters, PARAM_CODE, authorizationCode)
        putIfNotNull(parameters, PARAM_REFRESH_TOKEN, refreshToken)
        putIfNotNull(parameters, PARAM_CODE_VERIFIER, codeVerifier)
        putIfNotNull(parameters, PARAM_SCOPE, scope)
        // additionalParameters must be assigned before this call, or it throws
        // UninitializedPropertyAccessException. It is applied last, so a matching key overrides
        // grant_type, client_id or any other standard parameter.
        for ((key, value) in additionalParameters) {
            parameters[key] = value
        }
        return parameters
    }
}
