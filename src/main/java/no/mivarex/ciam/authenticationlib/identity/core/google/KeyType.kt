/*
 * Names the two keys that GoogleService methods create, read and delete.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google

enum class KeyType { DYNAMIC_CLIENT, BIOMETRIC }
