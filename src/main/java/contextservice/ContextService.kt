package contextservice

/** The app's strings and resources, under the name the profile details' view model uses (its other callers name ResourceProvider). */
typealias ContextService = app.resources.ResourceProvider
