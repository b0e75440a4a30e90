/*
 * Wraps a typed login hint and turns it, together with an AuthenticationMethod, into URN strings
 * by putting a fixed prefix in front of the input. Only OBNEZA, BANKID and BANKID_MOBILE are
 * mapped; any other method throws IllegalStateException, but only once the input being checked is
 * non-empty. Empty input yields "" rather than a bare prefix.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod

@JvmInline
value class LoginHint(val value: String) {

    /**
     * With an empty value this returns "" without checking the method. For example, value
     * "12345678901" with BANKID gives BANKID_HINT followed by "12345678901".
     */
    fun buildLoginHintUrn(loginTypeEnum: AuthenticationMethod): String {
        var loginHintUrn = ""
        if (value.isNotEmpty()) {
            loginHintUrn = when (loginTypeEnum) {
                AuthenticationMethod.OBNEZA -> NON_UUID_DEVICE_HINT + value
                AuthenticationMethod.BANKID -> BANKID_HINT + value
                AuthenticationMethod.BANKID_MOBILE -> BANKID_MOBILE_HINT + value
                else -> {
                    throw IllegalStateException("Invalid login type")
                }
            }
        }
        return loginHintUrn
    }

    /**
     * An empty uuid gives "" whatever the method. For BANKID_MOBILE the hint is appended after a
     * colon when present, so uuid "abc" with value "123" gives NON_UUID_USER_BANKID_MOBILE_HINT +
     * "abc:123".
     */
    fun buildUidUrn(uuid: String, loginTypeEnum: AuthenticationMethod): String {
        var builder =""
        if(uuid.isNotEmpty()){
        builder = when (loginTypeEnum) {
            AuthenticationMethod.OBNEZA -> NON_UUID_USER_HINT + uuid
            AuthenticationMethod.BANKID -> NON_UUID_USER_BANKID_HINT + uuid
            AuthenticationMethod.BANKID_MOBILE -> {
                if (value.isEmpty()) {
                    NON_UUID_USER_BANKID_MOBILE_HINT + uuid
                } else {
                    NON_UUID_USER_BANKID_MOBILE_HINT + uuid + ":" + value
                }
            }
            else -> {
                throw IllegalStateException("Invalid login type")
            }
        }
    }
        return builder
    }

    companion object {
        /**
         * There is no empty check here, so an empty uuid returns the bare prefix.
         */
        fun buildBiometricUrn(uuid: String):String{
            return BIOMETRIC_TYPE + uuid
        }

        /**
         * The typed login hint with its whitespace removed, such as "123456 78901" to
         * "12345678901".
         */
        fun validateValue(loginHint: String): LoginHint = LoginHint(loginHint.filterNot { it.isWhitespace() })

        /**
         * A log-safe description that gives only the length, never the hint itself.
         */
        fun describeValue(loginHint: String): String = "LoginHint(length=${loginHint.length})"

        /**
         * The uid. prefixes are used by buildUidUrn and buildBiometricUrn; the others are used by
         * buildLoginHintUrn.
         */
        private const val NON_UUID_USER_HINT = "urn:dnbid:uid.dig:"

        private const val NON_UUID_USER_BANKID_MOBILE_HINT = "urn:dnbid:uid.bim:"
        private const val NON_UUID_USER_BANKID_HINT = "urn:dnbid:uid.bid:"
        private const val NON_UUID_DEVICE_HINT = "urn:dnbid:dig:"

        private const val BANKID_HINT = "urn:dnbid:bid:"

        private const val BANKID_MOBILE_HINT = "urn:dnbid:bim:"
        private const val BIOMETRIC_TYPE = "urn:dnbid:uid.bio:"

    }
}
