/*
 * Marker interface with no members, implemented by PinConfigControllerImpl.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

interface PinConfigController
