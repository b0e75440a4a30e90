package app.auth.config

/**
 * The payments part of the app configuration. No caller reads a member of it yet.
 */
class PaymentsNavigator
