package no.mivarex.minbank.common.view.epoxy

import com.airbnb.epoxy.EpoxyModel

/** One row of an epoxy list, whatever its model type. */
typealias EpoxyItem = EpoxyModel<*>
