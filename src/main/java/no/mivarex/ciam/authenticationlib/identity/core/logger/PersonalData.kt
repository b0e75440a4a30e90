/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package no.mivarex.ciam.authenticationlib.identity.core.logger

class PersonalData
