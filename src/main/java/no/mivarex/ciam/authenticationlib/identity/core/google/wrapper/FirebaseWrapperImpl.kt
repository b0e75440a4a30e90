/*
 * Suspends until the Firebase instance-id task completes and returns its result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

class FirebaseWrapperImpl : FirebaseWrapper {
    override suspend fun instanceId(): InstanceIdResult = FirebaseInstanceId.getInstance().instanceId.asDeferred().await()
}
