package deeplink

/**
 * Written from its caller (FenviRixFragment, whose binder fills the field with the app's
 * DetailsNavigator): the navigator that opens the loans' links as deep links.
 */
typealias DeeplinkProtocol = app.navigation2.DetailsNavigator
