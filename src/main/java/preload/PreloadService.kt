package preload

/** Fetches, once signed in, what the following screens need. */
interface PreloadService {
    fun refreshActivationStatus()

    fun triggerSubscription()

    fun registerFcmToken()
}
