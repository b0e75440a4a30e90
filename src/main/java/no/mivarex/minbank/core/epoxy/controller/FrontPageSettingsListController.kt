/*
 * Holds a list of carousel items and builds settings rows from it: headers, text rows, separators,
 * day pickers, spinners, switches and a loader. Unlike the typed controllers, it keeps its own
 * data field. setItemsList, or the itemsList property, stores the list and schedules a rebuild,
 * and buildModels reads the field when Epoxy runs it. Items of types not listed in the when build
 * no row.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.EpoxyController
import epoxymodels.loaderModel
import epoxymodels.separatorModel2
import epoxymodels.textModelModel
import epoxymodels.textWithDayPickerModel
import epoxymodels.textWithSpinnerModel
import epoxymodels.textWithSwitchModel
import headermodels.headerModel
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithDayPickerModel
import app.card.epoxy.TextWithSpinner
import app.card.epoxy.TextWithSwitch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.SectionHeader
import strings.StringLookup

class FrontPageSettingsListController : EpoxyController() {
    /**
     * Null until the first setItemsList call. While it is null, buildModels adds nothing and
     * itemsList reads as an empty list.
     */
    private var data: List<CarouselDefaults>? = null

    override fun buildModels() {
        data?.forEach { item ->
            when (item) {
                is SectionHeader -> {
                    headerModel {
                        id(item.id)
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                        setShowBottomSeparator(item.showBottomSeparator)
                    }
                }
                is TextModel -> {
                    textModelModel {
                        // All four text fields go into the id, so a change to any one of them
                        // gives the row a new identity.
                        id(item.title, item.rightSideDescription, item.bottomDescription, item.topText)
                        setIconBackgroundColorResource(item.title)
                        setWarningText2(item.topText)
                        setInfoText2(item.rightTextEmphasised)
                        setInfoTextSpansText(item.bottomDescription)
                        setTopText2(item.rightSideDescription)
                        setTopTextColor(item.rightSideDescriptionColor)
                        setTitleTextColor(item.rightSideDescriptionColorAttr)
                        setPaddingTop(item.icon)
                        setTitleEufStyle(item.eufTitleStyle)
                        setShowIconCircularBackground(item.clearTint)
                        setExpandableItem(item.isIconCentered)
                        iconChevron(item.iconChevron)
                        setOnClickListener6(item.onClickListener)
                        setOnLongClickListener2(item.onLongClickListener)
                        setPadding4(item.padding)
                    }
                }
                is Separator -> {
                    separatorModel2 {
                        // The id is the item's hash code, so separators with equal hash codes
                        // share an id.
                        id(item.hashCode().toLong())
                    }
                }
                is TextWithDayPickerModel -> {
                    textWithDayPickerModel {
                        id(item.title)
                        setLabel(item.title)
                        setItems(item.defaultSelectedItems)
                        // Wraps the item's listener in a lambda that forwards the picked value. If
                        // the item has no listener, the call does nothing.
                        @Suppress("UNCHECKED_CAST")
                        setListener { (item.onClickListener as ((Any?) -> Any?)?)?.invoke(it) }
                    }
                }
                is TextWithSpinner -> {
                    textWithSpinnerModel {
                        // The default index is part of the id, so a new default selection gives
                        // the row a new identity instead of updating it.
                        id(item.title, item.description, item.defaultItemIndex.toString())
                        setHint(item.title)
                        setLabel(item.description)
                        setSelectedIndex(item.defaultItemIndex)
                        setAdapter3(item.adapter)
                        // Same forwarding as the day picker: the selected value goes to the item's
                        // listener only when one is set.
                        @Suppress("UNCHECKED_CAST")
                        setOnSelectionListener { (item.onItemSelectedListener as ((Any?) -> Any?)?)?.invoke(it) }
                    }
                }
                is TextWithSwitch -> {
                    textWithSwitchModel {
                        // Here the switch state is part of the id, so toggling it makes Epoxy
                        // replace the row rather than rebind it.
                        id(item.title, item.description, item.switchState.toString())
                        title(item.title)
                        description(item.description)
                        switchState(item.switchState)
                        switchEnabled(item.switchEnabled)
                        checkedChangeListener(item.checkChangeListener)
                        actionProgressState(item.loadingState)
                    }
                }
                is LoaderViewModel -> {
                    loaderModel {
                        id(StringLookup.a(11421))
                        setCaption(item.contentDescription)
                    }
                }
            }
        }
    }

    /** The list as the front page settings (V1) set it (written from that caller): its rows are carousel items. */
    @Suppress("UNCHECKED_CAST")
    var itemsList: List<Any>
        get() = data.orEmpty()
        @JvmName("updateItemsList") set(value) = setItemsList(value as List<CarouselDefaults>)

    /**
     * The pending build is cancelled before a new one is requested with zero delay. A burst of
     * calls thus ends in a single posted build, which reads whichever list was stored last.
     */
    fun setItemsList(data: List<CarouselDefaults>) {
        this.data = data
        cancelPendingModelBuild()
        requestDelayedModelBuild(0)
    }

    companion object {
        /**
         * This block runs once, when the class is first initialized, before any instance exists.
         */
        init {
            StringLookup.a(FrontPageSettingsListController::class.java, 302)
        }
    }
}
