package commonmodels

import app.epoxy.HeaderModel
import app.epoxy.HeaderModelBase

/**
 * Written from its one caller (OverviewController, the overview's section headers): the header
 * model of a SectionHeader row, with the setters under the names that caller chains, each storing
 * its value in the HeaderModel field that binds it.
 */
class SectionHeaderModel : HeaderModel() {
    override fun id(id: CharSequence?): SectionHeaderModel = apply { super.id(id) }

    fun headerText(text: String?) = apply { setHeaderText(text) }

    fun showBottomSeparator(show: Boolean) = apply { setShowBottomSeparator(show) }

    fun showBackground(show: Boolean) = apply { setShowBackground(show) }

    fun showTopSeparator(show: Boolean) = apply { setShowTopSeparator(show) }

    fun headerAccessibilityText(text: String?) = apply { setHeaderContentDescription(text) }

    fun showLoader(show: Boolean) = apply { setShowSpinner(show) }

    fun subHeaderText(text: String?) = apply { setInfoText(text) }

    fun textButtonText(text: String?) = apply { setButtonText(text) }

    fun textButtonClickListener(listener: (() -> Unit)?) = apply { setButtonListener(listener) }

    private var rowContentDescription: String? = null

    /** The whole row's content description, set on the header's root view when bound. */
    fun contentDescription(text: String?) = apply { rowContentDescription = text }

    override fun bind(holder: HeaderModelBase.HeaderHolder) {
        super.bind(holder)
        rowContentDescription?.let { holder.root.contentDescription = it }
    }
}
