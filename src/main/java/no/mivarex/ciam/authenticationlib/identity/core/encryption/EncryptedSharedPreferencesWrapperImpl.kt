/*
 * Backs the storage interface with two EncryptedSharedPreferences files, one per EncryptionLevel,
 * both opened at construction with a single Android Keystore master key. Each call picks its file
 * from the level in a when and runs under one shared ReentrantLock, so calls on either file
 * through one instance run one at a time. Writes use commit, so they block until the data is on
 * disk and pass commit's Boolean result back to the caller.
 */
package no.mivarex.ciam.authenticationlib.identity.core.encryption

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class EncryptedSharedPreferencesWrapperImpl(
    context: Context
) : EncryptedSharedPreferencesWrapper {

    /**
     * On-disk file names; changing either one opens a different, empty file, and data saved under
     * the old name is no longer read.
     */
    private val deviceSharedPreferencesFile: String = "DevicePreferences"
    private val userSharedPreferencesFile: String = "UserPreferences"
    /**
     * Keys use deterministic AES-SIV, so the same key name always encrypts to the same stored
     * entry and lookups by name keep working; values use randomized AES-GCM.
     */
    private val prefKeyEncryptionScheme =
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
    private val prefValueEncryptionScheme =
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

    /**
     * One lock guards both files, so a clear on one level also waits for a read or write on the
     * other.
     */
    private val lock = ReentrantLock()
    /**
     * Built once and shared by both files; losing or replacing this Keystore key leaves existing
     * entries unreadable.
     */
    private val mainKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Properties initialize in declaration order, so lock, mainKey and both schemes must stay
     * above these initializers, or openPreferences would see them still null.
     */
    private val deviceSharedPreferences: SharedPreferences = openPreferences(
        context = context,
        sharedPreferencesFile = deviceSharedPreferencesFile
    )
    private val userSharedPreferences: SharedPreferences = openPreferences(
        context = context,
        sharedPreferencesFile = userSharedPreferencesFile
    )

    /**
     * Creates the file on first use or opens the existing one; it runs only from the two property
     * initializers, under the lock.
     */
    private fun openPreferences(context: Context, sharedPreferencesFile: String): SharedPreferences =
        lock.withLock {
            EncryptedSharedPreferences.create(
                context,
                sharedPreferencesFile,
                mainKey,
                prefKeyEncryptionScheme,
                prefValueEncryptionScheme
            )
        }

    /**
     * The elvis turns a null from SharedPreferences into an empty string so the non-null return
     * type holds; an absent key yields defaultValue.
     */
    override fun getString(encryptionLevel: EncryptionLevel, key: String, defaultValue: String): String {
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> {
                    userSharedPreferences.getString(key, defaultValue) ?: ""
                }

                EncryptionLevel.DEVICE -> {
                    deviceSharedPreferences.getString(key, defaultValue) ?: ""
                }
            }
        }
    }

    override fun putString(
        encryptionLevel: EncryptionLevel,
        key: String,
        value: String
    ): Boolean {
        // commit writes synchronously and returns false if the write to disk failed.
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> {
                    userSharedPreferences.edit().putString(key, value).commit()
                }

                EncryptionLevel.DEVICE -> {
                    deviceSharedPreferences.edit().putString(key, value).commit()
                }
            }
        }
    }

    /**
     * Returns defaultValue when the key is absent in the chosen file.
     */
    override fun getBoolean(
        encryptionLevel: EncryptionLevel,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> userSharedPreferences.getBoolean(
                    key,
                    defaultValue
                )

                EncryptionLevel.DEVICE -> deviceSharedPreferences.getBoolean(key, defaultValue)
            }
        }
    }

    /**
     * Removing a key that is not there still commits, and the result comes from that commit.
     */
    override fun removeValue(encryptionLevel: EncryptionLevel, key: String): Boolean {
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> {
                    userSharedPreferences.edit().remove(key).commit()
                }
                EncryptionLevel.DEVICE -> {
                    deviceSharedPreferences.edit().remove(key).commit()
                }
            }

        }
    }

    override fun putBoolean(
        encryptionLevel: EncryptionLevel,
        key: String,
        value: Boolean
    ): Boolean {
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> {
                    userSharedPreferences.edit().putBoolean(key, value).commit()
                }
                EncryptionLevel.DEVICE -> {
                    deviceSharedPreferences.edit().putBoolean(key, value).commit()
                }
            }
        }
    }

    /**
     * Empties only the chosen file; entries at the other level stay.
     */
    override fun clear(encryptionLevel: EncryptionLevel): Boolean {
        return lock.withLock {
            when (encryptionLevel) {
                EncryptionLevel.USER -> {
                    userSharedPreferences.edit().clear().commit()
                }
                EncryptionLevel.DEVICE -> {
                    deviceSharedPreferences.edit().clear().commit()
                }
            }
        }
    }

}
