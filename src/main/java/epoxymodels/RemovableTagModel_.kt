package epoxymodels

/** The removable tag's Epoxy model (the account filter's tags): Epoxy's generated model, kept as app.ui.models.RemovableTagModel. */
typealias RemovableTagModel_ = app.ui.models.RemovableTagModel
