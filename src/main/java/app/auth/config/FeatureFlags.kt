package app.auth.config

/**
 * The feature flags that the app configuration hands out. No caller reads a member of it yet.
 */
class FeatureFlags
