/*
 * Abstracts key-value storage split by EncryptionLevel: every operation names the level, string
 * and boolean reads take a fallback default, and writes, removals and clears report a Boolean
 * result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.encryption

internal interface EncryptedSharedPreferencesWrapper {

    fun getString(encryptionLevel: EncryptionLevel, key: String, defaultValue: String): String

    fun putString(encryptionLevel: EncryptionLevel, key: String, value: String) : Boolean

    fun removeValue(encryptionLevel: EncryptionLevel, key: String) : Boolean

    fun getBoolean(encryptionLevel: EncryptionLevel, key: String, defaultValue: Boolean): Boolean

    fun putBoolean(encryptionLevel: EncryptionLevel, key: String, value: Boolean) : Boolean

    fun clear(encryptionLevel: EncryptionLevel) : Boolean

}
