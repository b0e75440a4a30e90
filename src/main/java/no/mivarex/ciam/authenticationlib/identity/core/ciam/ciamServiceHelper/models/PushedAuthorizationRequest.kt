/*
 * Carries the parameters of a pushed authorization request and turns them into a form-field map or
 * an Android Parcel. toMap always sets six required fields, adds each optional one only when it is
 * non-null, and adds the three PKCE fields only as a set. writeToParcel and the CREATOR in the
 * companion must stay in step: both walk the twenty-one properties in the same order, and the
 * CREATOR restores the six non-nullable ones with !!. The companion's init also registers the
 * class with StringLookup when the companion is first loaded.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import android.os.Parcel
import android.os.Parcelable
import strings.StringLookup

/**
 * Six properties are non-nullable with no default, so callers must supply them; the rest default
 * to null and are left out of the map when unset.
 */
data class PushedAuthorizationRequest(
    val clientId: String,
    val responseType: String,
    val redirectUri: String,
    val loginHint: String? = null,
    val scope: String? = null,
    val state: String? = null,
    val codeVerifier: String? = null,
    val codeVerifierChallenge: String? = null,
    val codeVerifierChallengeMethod: String? = null,
    val nonce: String? = null,
    val locale: String? = null,
    val prompt: String? = null,
    val devicePayload: String? = null,
    val requestObjectJwt: String,
    val installationId: String? = null,
    val authType: String? = null,
    val appId: String? = null,
    val authPolicy: String? = null,
    val userAgent: String? = null,
    val clientAssertionKey: String,
    val clientAssertionTypeKey: String,
) : Parcelable {
    /**
     * Builds a HashMap, so callers get no fixed field order; putIfNotNull skips null values rather
     * than writing the text null.
     */
    fun toMap(): Map<String, String> {
        val parameters = hashMapOf<String, String>().apply {
            put("redirect_uri", redirectUri)
            put("client_id", clientId)
            put("response_type", responseType)
            put("request", requestObjectJwt)
            put("client_assertion", clientAssertionKey)
            put("client_assertion_type", clientAssertionTypeKey)
            putIfNotNull("redirect_uri", redirectUri)
            putIfNotNull("scope", scope)
            putIfNotNull("login_hint", loginHint)
            putIfNotNull("scope", scope)
            putIfNotNull("state", state)
            putIfNotNull("nonce", nonce)
            putIfNotNull("ui_locales", locale)
            putIfNotNull("prompt", prompt)
            putIfNotNull("devicePayload", devicePayload)
            putIfNotNull("appId", appId)
            putIfNotNull("installationId", installationId)
            // The authType property is sent under the field name action, not auth_type.
            putIfNotNull("action", authType)
            putIfNotNull("auth_policy", authPolicy)
            putIfNotNull("user_agent", userAgent)
        }
        // The PKCE fields are all-or-nothing: if the verifier and challenge are set but the method
        // is null or empty, none of the three is sent, so the map never carries a challenge
        // without its method.
        if (!codeVerifier.isNullOrEmpty() && !codeVerifierChallenge.isNullOrEmpty() && !codeVerifierChallengeMethod.isNullOrEmpty()) {
            parameters["code_verifier"] = codeVerifier
            parameters["code_challenge"] = codeVerifierChallenge
            parameters["code_challenge_method"] = codeVerifierChallengeMethod
        }
        return parameters
    }

    /**
     * Takes Any? and stores value.toString(); a null value leaves the key out entirely.
     */
    private fun MutableMap<String, String>.putIfNotNull(key: String, value: Any?) {
        if (value != null) {
            put(key, value.toString())
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every property, null or not, in declaration order; writeString records nulls, so
     * readString in createFromParcel gets null back at the same position. Adding, removing or
     * reordering a property needs the same change in createFromParcel, or every later field is
     * read into the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientId)
        out.writeString(responseType)
        out.writeString(redirectUri)
        out.writeString(loginHint)
        out.writeString(scope)
        out.writeString(state)
        out.writeString(codeVerifier)
        out.writeString(codeVerifierChallenge)
        out.writeString(codeVerifierChallengeMethod)
        out.writeString(nonce)
        out.writeString(locale)
        out.writeString(prompt)
        out.writeString(devicePayload)
        out.writeString(requestObjectJwt)
        out.writeString(installationId)
        out.writeString(authType)
        out.writeString(appId)
        out.writeString(authPolicy)
        out.writeString(userAgent)
        out.writeString(clientAssertionKey)
        out.writeString(clientAssertionTypeKey)
    }

    companion object {
        @JvmField
        val PARAM_CLIENT_ASSERTION: String? = null
        @JvmField
        val PARAM_CLIENT_ASSERTION_TYPE: String? = null
        @JvmField
        val PARAM_CLIENT_ID: String? = null
        @JvmField
        val PARAM_CODE_VERIFIER: String? = null
        @JvmField
        val PARAM_CODE_CHALLENGE: String? = null
        @JvmField
        val PARAM_CODE_CHALLENGE_METHOD: String? = null
        @JvmField
        val PARAM_DEVICE_PAYLOAD: String? = null
        @JvmField
        val PARAM_LOGIN_HINT: String? = null
        @JvmField
        val PARAM_LOCALES: String? = null
        @JvmField
        val PARAM_NONCE: String? = null
        @JvmField
        val PARAM_PROMPT: String? = null
        @JvmField
        val PARAM_REDIRECT_URI: String? = null
        @JvmField
        val PARAM_REQUEST_OBJECT: String? = null
        @JvmField
        val PARAM_RESPONSE_TYPE: String? = null
        @JvmField
        val PARAM_STATE: String? = null
        @JvmField
        val PARAM_SCOPE: String? = null
        @JvmField
        val PARAM_APP_ID: String? = null
        @JvmField
        val PARAM_INSTALLATION_ID: String? = null
        @JvmField
        val PARAM_AUTH_TYPE: String? = null
        @JvmField
        val PARAM_AUTH_POLICY: String? = null
        @JvmField
        val PARAM_USER_AGENT: String? = null

        /**
         * Companion initializers run in source order, so this call happens after the PARAM fields
         * are set and before CREATOR is built.
         */
        init {
            StringLookup.initClass(PushedAuthorizationRequest::class.java, 10)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PushedAuthorizationRequest> = object :
            Parcelable.Creator<PushedAuthorizationRequest> {
            // Reads fields in exactly the order writeToParcel wrote them; the six non-nullable
            // properties are unwrapped with !!, so a parcel holding null at one of those positions
            // throws NullPointerException instead of building a partial object.
            override fun createFromParcel(parcel: Parcel): PushedAuthorizationRequest {
                return PushedAuthorizationRequest(
                    clientId = parcel.readString()!!,
                    responseType = parcel.readString()!!,
                    redirectUri = parcel.readString()!!,
                    loginHint = parcel.readString(),
                    scope = parcel.readString(),
                    state = parcel.readString(),
                    codeVerifier = parcel.readString(),
                    codeVerifierChallenge = parcel.readString(),
                    codeVerifierChallengeMethod = parcel.readString(),
                    nonce = parcel.readString(),
                    locale = parcel.readString(),
                    prompt = parcel.readString(),
                    devicePayload = parcel.readString(),
                    requestObjectJwt = parcel.readString()!!,
                    installationId = parcel.readString(),
                    authType = parcel.readString(),
                    appId = parcel.readString(),
                    authPolicy = parcel.readString(),
                    userAgent = parcel.readString(),
                    clientAssertionKey = parcel.readString()!!,
                    clientAssertionTypeKey = parcel.readString()!!,
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<PushedAuthorizationRequest?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
