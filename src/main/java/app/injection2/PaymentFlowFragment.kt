package app.injection2

/**
 * Declares no members, state or constructor parameters of its own.
 */
class PaymentFlowFragment
