package migration

/** Moves a customer's app data to their loyalty program's app; true when that is now enabled. */
interface MigrationService {
    suspend fun migrate(): Boolean
}
