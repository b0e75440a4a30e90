package featuretoggling

/** The feature toggle store, under the name its callers use; read a toggle with getValue. */
typealias FeatureTogglingService = app.store.ItemStateStore
