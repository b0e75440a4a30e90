package app.update

/** The store's update offer for this app; null when there is none. */
interface AppUpdateService {
    suspend fun fetchUpdateInfo(): AppUpdateInfoResult?
}
