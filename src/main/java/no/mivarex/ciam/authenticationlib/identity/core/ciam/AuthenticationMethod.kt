/*
 * Lists the five authentication methods that the request-building and pushed-authorization calls
 * take as an argument.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

enum class AuthenticationMethod {
    BIOMETRIC,
    PIN,
    BANKID,
    BANKID_MOBILE,
    OBNEZA
}
