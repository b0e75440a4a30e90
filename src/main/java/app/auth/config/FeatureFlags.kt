package app.auth.config

/**
 * The feature flags that the app configuration hands out. No caller reads a member of it yet.
 */
class FeatureFlags {
    /** The configuration switches no feature off: the profile's investment and insurance entries show. */
    fun isEnabled(): Boolean = true
}
