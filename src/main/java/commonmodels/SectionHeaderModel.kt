package commonmodels

import app.epoxy.HeaderModel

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

    fun contentDescription(text: String?) = apply { setButtonContentDescription(text) }
}
