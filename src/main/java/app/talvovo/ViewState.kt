package app.talvovo

/**
 * What the international payment activation screen shows: the activation state it was opened with.
 */
data class ViewState(val activationStatus: ActivationState)
