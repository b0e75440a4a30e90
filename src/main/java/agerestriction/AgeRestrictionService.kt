package agerestriction

/** Whether the signed-in user is below the age that the app's full features need. */
interface AgeRestrictionService {
    fun isRestricted(): Boolean
}
