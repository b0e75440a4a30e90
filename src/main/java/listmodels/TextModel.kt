package listmodels

/** The text row's Epoxy model (the mortgage calculator's selection list): the app's model, app.ui.models.TextModel. */
typealias TextModel = app.ui.models.TextModel
