/*
 * Declares no members; PushHelperImpl implements it.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pushHandler

interface PushHelper {
}
