/*
 * Handles Firebase push messages whose owner field starts with "ciam" and ignores all others.
 * Their data is copied into a Bundle and routed by its action. Registration verification goes to
 * IdentityLibInternalImpl, while consent actions are decoded and handed to the subclass through
 * onConsentNotification. Any other action is dropped after logging.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import kotlinx.serialization.decodeFromString
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentNotificationConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModule
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModuleImpl

/**
 * A FirebaseMessagingService that handles FCM messages meant for the authentication library
 * and passes consent notifications on to [onConsentNotification].
 */
abstract class AuthLibMessagingService : FirebaseMessagingService() {
    /**
     * The module is built on first use, so messages that never reach consent decoding create no
     * serializer.
     */
    private val jsonModule: JsonModule by lazy { JsonModuleImpl() }

    /**
     * Only messages whose owner starts with "ciam" are handled; all others are ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("onMessageReceived()")

        val data = remoteMessage.data

        // A message without an owner key is ignored entirely.
        data["owner"]?.let { owner ->
            if (owner.startsWith("ciam")) {
                Timber.d("This Fcm msg is intended for the Auth SDK. msg: ${data["message"]}")

                // Extract the data from the RemoteMessage into a Bundle
                val dataBundle = Bundle().apply {
                    for ((key, value) in data) {
                        Timber.d("key=$key, value=$value")
                        putString(key, value)
                    }
                }
                // A null action matches neither branch below, so nothing happens.
                val action = dataBundle.getString("action")
                when {
                    action.equals("ciam.reg.verify") -> {
                        IdentityLibInternalImpl.handlePushMessage(dataBundle)
                    }
                    Constant.PUSH.consentActions.contains(action) -> {
                        val authId = dataBundle.getString("authId")
                        if (authId != null && action != null) {
                            // A listed consent action that ConsentType cannot map throws
                            // IllegalStateException out of onMessageReceived.
                            val type: ConsentType = ConsentType.fromAction(action)
                                ?: error("Unsupported consent action")
                            // A missing data field leaves the config null, and malformed JSON
                            // makes decodeFromString throw.
                            val consentPushConfig = dataBundle.getString("data")?.let { json ->
                                jsonModule.serializer.decodeFromString<ConsentNotificationConfig>(json)
                            }
                            onConsentNotification(authId, type, consentPushConfig)
                        } else {
                            Timber.w("Received consent push notification without authId")
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses receive each consent push that carries an authId, and config is null when the
     * push had no data field.
     */
    abstract fun onConsentNotification(authId: String, type: ConsentType, config: ConsentNotificationConfig?)
}
