package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper

import com.google.firebase.iid.InstanceIdResult

//Basically wraps a FirebaseInstanceId.getInstance().instanceId task as a suspending function that awaits for the task
interface FirebaseWrapper {
    /**
     * Implementations suspend the caller rather than blocking its thread.
     */
    suspend fun instanceId(): InstanceIdResult
}
