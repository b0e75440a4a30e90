@file:JvmName("IdentityLauncherHelperKt")

package no.mivarex.ciam.authenticationlib.identity.core

import strings.StringLookup

/**
 * These are declared null here and receive their values only through stringLookupInit below. Read
 * them from this file class rather than copying the declared value.
 */
@JvmField val INTENT_EXTRA_KEY_APPROVAL_ID: String? = null
@JvmField val INTENT_EXTRA_KEY_AUTO_SELECT_AUTH_METHOD: String? = null
@JvmField val INTENT_EXTRA_KEY_CONSENT_DATA_ALLOW_BIOMETRIC: String? = null
@JvmField val INTENT_EXTRA_KEY_CONSENT_DATA_DELIVERY_METHOD: String? = null
@JvmField val INTENT_EXTRA_KEY_CONSENT_DATA_ID: String? = null
@JvmField val INTENT_EXTRA_KEY_REDIRECT_AFTER_LOGIN_SUCCESS: String? = null

// Fills the constants above from the encrypted string table of this file class.
private val stringLookupInit = StringLookup.load(object {}.javaClass.enclosingClass, 116)
