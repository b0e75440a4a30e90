/*
 * Gathers the library's fixed names and values into nested singleton objects, such as keystore
 * aliases, header names, shared-preference keys, endpoint paths, error codes and push payload
 * keys. Most fields are declared as null or 0. Each object's init block passes its own class and a
 * number to StringLookup.loadFields, and a few values come from StringLookup.lookup instead. Each
 * nested object is its own class and initializes on first access, independently of Constant and of
 * the others. Endpoints are Pairs of a relative path and a short code, and some of them are built
 * per call from an id.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import strings.StringLookup

object Constant {
    @JvmField val ANDROID_KEY_STORE: String? = null
    @JvmField val AUTH_BRANCH: String? = null
    @JvmField val AUTH_POLICY: String? = null
    @JvmField val KEY_STORE_ALIAS_BIOMETRIC: String? = null
    @JvmField val KEY_STORE_ALIAS_DYNAMIC_CLIENT: String? = null
    @JvmField val PACKAGE_NAME: String? = null

    init {
        // The values of the fields above are filled in when the class is loaded.
        StringLookup.loadFields(Constant::class.java, 63)
    }

    /**
     * Nested objects compile to separate classes, so touching Constant.AuthConfig runs only this
     * init block, not Constant's, and the reverse holds too.
     */
    object AuthConfig {
        @JvmField val PROMPT: String? = null

        init {
            StringLookup.loadFields(AuthConfig::class.java, 64)
        }
    }

    object Headers {
        @JvmField val CONTENT_TYPE: String? = null
        @JvmField val AUTHORIZATION: String? = null
        @JvmField val CONTENT_LENGTH: String? = null
        @JvmField val SESSION_ID: String? = null
        @JvmField val TRACE_ID: String? = null

        init {
            StringLookup.loadFields(Headers::class.java, 133)
        }
    }

    object CryptoConfig {
        @JvmField val SIGNING_ALGORITHM: String? = null

        init {
            StringLookup.loadFields(CryptoConfig::class.java, 50)
        }
    }

    object PinConfig {
        /**
         * Not const, so reads go to the field at runtime instead of being inlined as 0 at compile
         * time.
         */
        @JvmField val defaultMinPinLength: Int = 0
        @JvmField val defaultMaxPinLength: Int = 0

        init {
            StringLookup.loadFields(PinConfig::class.java, 102)
        }
    }

    object ServiceEndpoints {
        private val AUTHENTICATION_METHODS: String? = null
        private val CONSENT: String? = null
        private val APP2APP: String? = null
        private val DECOUPLED_AUTH_SERVICE: String? = null
        /**
         * Kotlin runs property initializers and init blocks in declaration order, so this lookup
         * and every Pair up to GET_APP2APP_CONSENT are built before loadFields runs.
         */
        val WELL_KNOWN_CONFIGURATION =
            Pair(StringLookup.lookup(11067), "WKC")

        /**
         * Each endpoint Pair holds a path with no leading slash first and a short code second;
         * this path, like GET_PIN_AUTH_INIT_CONFIGURATION, ends in a slash.
         */
        val DELETE_CLIENT =
            Pair("clients/v1/", "DC")

        val REGISTER_CLIENT =
            Pair("clients/mobile/v2", "RC")

        val POST_AUTH_REQUEST =
            Pair("as/par.oauth2", "PAR")

        val INIT_ATTESTATION =
            Pair("app-verifier/v2/init-attestation", "IA")

        val PUSH_NOTIFICATION_ACK_URL =
            Pair("app-verifier/v1/acknowledge", "ACK")

        val REGISTER_BIOMETRIC =
            Pair("biometric/v2/key/register", "BR")

        val DELETE_BIOMETRIC =
            Pair("biometric/v1/key", "BD")

        /**
         * Unlike its neighbours this is a nullable String declared like the header and key fields,
         * not a Pair, so it carries no short code.
         */
        @JvmField val BIOMETRIC_AUTHENTICATION: String? = null
        val GET_PIN_STATUS =
            Pair("pin/v1/me", "PSS")

        val GET_PIN_CONFIGURATION =
            Pair("pin/v1/me/configuration", "PC")

        val SET_PIN =
            Pair("pin/v1/me/set", "PS")

        val RESET_PIN =
            Pair("pin/v1/me/reset", "PR")

        val DELETE_PIN =
            Pair("pin/v1/me", "PD")

        val GET_PIN_AUTH_INIT_CONFIGURATION =
            Pair("pin/v1/initiate/", "PI")

        val GET_SAML_ASSERTION =
            Pair("ciam-sts-services/as/token.samlAssertion", "SA")

        val PENDING_CONSENTS =
            Pair("decoupled-auth-service/v1/user/pending-transactions", "PC")

        val GET_APP2APP_CONSENT =
            Pair("decoupled-auth-service/v1/app2app/consent/get", "DCB")

        init {
            StringLookup.loadFields(ServiceEndpoints::class.java, 9)
        }

        /**
         * Returns a new Pair per call with consentId inserted as given, with no encoding or check:
         * "42" gives decoupled-auth-service/v1/transaction/42, and an empty id leaves a trailing
         * slash.
         */
        fun getTransactionConsent(consentId: String) =
            Pair("decoupled-auth-service/v1/transaction/$consentId", "GC")

        /**
         * Approve and deny differ only in the last segment and the code: for "42", approve yields
         * .../transaction/42/approve with PNAC, and deny yields .../42/deny with PNDC.
         */
        fun approveTransactionConsent(consentId: String) =
            Pair("decoupled-auth-service/v1/transaction/$consentId/approve", "PNAC")

        fun denyTransactionConsent(consentId: String) =
            Pair("decoupled-auth-service/v1/transaction/$consentId/deny", "PNDC")

        /**
         * Same shape as the transaction pair above but under the app2app/consent path, with codes
         * AAAC and AADC.
         */
        fun approveApp2appConsent(consentId: String) =
            Pair("decoupled-auth-service/v1/app2app/consent/$consentId/approve", "AAAC")

        fun denyApp2appConsent(consentId: String) =
            Pair("decoupled-auth-service/v1/app2app/consent/$consentId/deny", "AADC")

        /**
         * Keyed by approvalId rather than consentId and placed under the pxp prefix; "7" gives
         * pxp/v1/user/amr/7.
         */
        fun getAuthenticationMethods(approvalId: String) =
            Pair("pxp/v1/user/amr/$approvalId", "AM")

    }

    object ServiceErrorCode {
        /**
         * Typed String?, so Kotlin callers must handle null when comparing these codes.
         */
        @JvmField val REAUTH_REQUIRED: String? = null

        @JvmField val CONSENT_REQUEST_EXPIRED: String? = null
        private val CONSENT_REQUEST_EXPIRED_OR_NOT_PENDING: String? = null
        @JvmField val CONSENT_REQUEST_NOT_PENDING: String? = null

        init {
            StringLookup.loadFields(ServiceErrorCode::class.java, 125)
        }

        /**
         * Declared after the init block, so it is built once loadFields has run; it holds three
         * entries, the middle one from StringLookup.lookup and the other two literal.
         */
        val CONSENT_ERROR_CODES =
            listOf<String>(
                "EXPIRED",
                StringLookup.lookup(3833),
                "EXPIRED_OR_NOT_PENDING"
            )

    }

    object SharedPrefKeys {
        @JvmField val IS_LEGACY_DATA_CLEARED: String? = null
        @JvmField val CLIENT_ID: String? = null
        @JvmField val USER_FIRSTNAME: String? = null
        @JvmField val USER_LASTNAME: String? = null
        @JvmField val DEVICE_ID: String? = null
        @JvmField val INSTALLATION_ID: String? = null
        @JvmField val IS_BIM_AUTHENTICATED: String? = null
        @JvmField val BIOMETRIC_ENABLED: String? = null
        @JvmField val BOOTSTRAP_COMPLETED: String? = null
        @JvmField val AUTHENTICATION_LAUNCH_MODE: String? = null
        @JvmField val FORCE_WEBVIEW: String? = null
        @JvmField val ID_TOKEN: String? = null
        @JvmField val REFRESH_TOKEN: String? = null
        @JvmField val ACCESS_TOKEN: String? = null
        @JvmField val LONG_LIVED_TOKEN: String? = null
        @JvmField val LAST_STRONG_AUTH_EPOCH: String? = null
        @JvmField val LAST_STRONG_AUTH_LOGIN_TYPE: String? = null
        /**
         * Distinct from Headers.SESSION_ID: the two are separate fields in separate classes, so
         * writing one leaves the other unchanged.
         */
        @JvmField val SESSION_ID: String? = null
        @JvmField val CACHED_PIN_STATUS: String? = null

        init {
            StringLookup.loadFields(SharedPrefKeys::class.java, 57)
        }
    }

    object Common {
        @JvmField val STATE_LENGTH: Int = 0

        @JvmField val CLIENT_ASSERTION_TYPE: String? = null

        @JvmField val AUTHORIZATION_CODE_MAX_AGE: Int = 0

        init {
            StringLookup.loadFields(Common::class.java, 142)
        }
    }

    object AuthRequestAction {
        @JvmField val AUTHENTICATION: String? = null
        @JvmField val REGISTRATION: String? = null
        @JvmField val APPROVAL: String? = null

        init {
            StringLookup.loadFields(AuthRequestAction::class.java, 250)
        }
    }

    object AuthRequestLoginHint {
        @JvmField val HYBRID_PIN: String? = null
        @JvmField val HYBRID_BIOMETRIC: String? = null
        @JvmField val HYBRID_BIM: String? = null

        @JvmField val HYBRID_DIG: String? = null

        @JvmField val HYBRID_BID: String? = null

        @JvmField val BOOTSTRAP_BIM: String? = null

        @JvmField val BOOTSTRAP_DIG: String? = null

        @JvmField val BOOTSTRAP_BID: String? = null

        init {
            StringLookup.loadFields(AuthRequestLoginHint::class.java, 81)
        }
    }

    object PUSH {
        @JvmField val AUTH_ID: String? = null
        @JvmField val OWNER: String? = null
        @JvmField val UUID: String? = null
        @JvmField val NONCE: String? = null
        @JvmField val NOTIFICATION_CONFIG: String? = null
        @JvmField val ACTION: String? = null

        @JvmField val authenticationVerifiedAction: String? = null
        private val consentSingleAccountInformationAction: String? = null
        private val consentRecurringAccountInformationAction: String? = null
        private val consentSingleTransactionAction: String? = null
        private val consentRecurringTransactionAction: String? = null
        private val consentDeleteRecurringTransactionAction: String? = null
        private val consentAuthorizeAccessAction: String? = null

        init {
            StringLookup.loadFields(PUSH::class.java, 147)
        }

        /**
         * Built after the init block; holds six entries, the first from StringLookup.lookup and
         * five literal ciam.approval action names, so a contains check walks them in this order.
         */
        val consentActions = listOf(
            StringLookup.lookup(12384),
            "ciam.approval.ais",
            "ciam.approval.ais.recurring",
            "ciam.approval.transaction",
            "ciam.approval.transaction.recurring",
            "ciam.approval.transaction.recurring.delete"
        )
    }

    object PkceConfig {
        @JvmField val S256: String? = null

        init {
            StringLookup.loadFields(PkceConfig::class.java, 265)
        }

    }

}
