/*
 * Marker interface for the SRP-6 service; it declares no members.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6

interface Srp6Service
