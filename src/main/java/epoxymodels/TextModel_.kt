package epoxymodels

/** The text row's generated Epoxy model (the mortgage calculator's about list): written once, as models.TextModel_. */
typealias TextModel_ = models.TextModel_
