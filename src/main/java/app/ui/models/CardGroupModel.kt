package app.ui.models

import android.view.ViewGroup
import app.card.epoxy.Spacer
import app.card.epoxy.TextModel
import app.constants2.DimenIds
import app.flow.screens.LayoutIds
import app.ui.binding.FrameContentBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.ModelGroupHolder
import no.mivarex.minbank.common.view.epoxy.data.BorderInset
import no.mivarex.minbank.common.view.epoxy.data.BorderInsetApplier

/**
 * Built only through CardGroupBuilder, which supplies the child models and the inset.
 */
class CardGroupModel private constructor(
    private val inset: BorderInset?,
    models: List<EpoxyModel<*>>
) : EpoxyModelGroup(
    LayoutIds.cardGroup,
    models
) {

    private lateinit var viewBinding: FrameContentBinding

    override fun bind(holder: ModelGroupHolder) {
        // The parent binds the child models first. The binding is then recreated from the root
        // view on every bind.
        super.bind(holder)

        viewBinding = FrameContentBinding.bind(holder.rootView)

        // With no inset, the container keeps its layout margins.
        inset?.let {
            with(viewBinding.epoxyModelGroupChildContainer) {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                // Margins apply only when the params are MarginLayoutParams. Otherwise the params
                // are written back unchanged.
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.let { params ->
                    val resources = viewBinding.epoxyModelGroupChildContainer.context.resources
                    BorderInsetApplier.applyMargins(it, resources, params)
                }
                // Reassigning layoutParams makes the view request a new layout, so the margin
                // change takes effect.
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Converts a mixed list into child models. Items that are neither TextModel nor Spacer are
     * dropped.
     */
    class CardGroupBuilder(
        private var models: List<*>,
    ) : ModelCollector {

        private val modelList: MutableList<EpoxyModel<*>> = mutableListOf()

        private var inset: BorderInset = BorderInset.fromDimen(
            DimenIds.cardGroupInset
        )

        override fun add(model: EpoxyModel<*>) {
            modelList.add(model)
        }

        /**
         * Each call appends the converted models again to the same list, so a second call returns
         * a group with every child repeated.
         */
        fun build(): CardGroupModel {
            addModels()
            return CardGroupModel(
                inset,
                modelList
            )
        }

        private fun addModels() {
            var previousSpacingKey = ""
            models.forEach {
                when (it) {
                    is TextModel -> {
                        previousSpacingKey +=
                            it.title +
                                it.bottomDescription
                        val headline2 = app.ui.models.TextModel_().apply {
                            // Two TextModels with equal title, rightSideDescription,
                            // bottomDescription and topText get the same id.
                            id(
                                it.title,
                                it.rightSideDescription,
                                it.bottomDescription,
                                it.topText
                            )
                            title(it.title)
                            iconBackgroundColor(it.topText)
                            cardName(it.rightTextEmphasised)
                            bottomDescription(it.bottomDescription)
                            rightSideDescription(it.rightSideDescription)
                            rightSideDescriptionColor(it.rightSideDescriptionColor)
                            rightSideDescriptionEuf(it.rightSideDescriptionColorAttr)
                            icon(it.icon)
                            warningText(it.warningText)
                            infoText(it.infoText)
                            iconBackgroundLine(it.showIconCircularBackground)
                            iconBackgroundLineVisibility(it.clearTint)
                            iconCentered(it.isIconCentered)
                            iconChevron(it.iconChevron)
                            onClickListener(it.onClickListener)
                            titleEufStyle(it.eufTitleStyle)
                            titleSpans(it.titleSpans)
                            warningTextSpans(it.warningTextSpans)
                            infoTextSpans(it.infoTextSpans)
                            padding(it.padding)
                        }
                        add(headline2)
                    }

                    is Spacer -> {
                        val spacing = CardGroupItemModel_()
                            .apply {
                                // hashCode is part of the id so that spacers with the same size
                                // and color get different ids, as long as their hashCodes differ.
                                id(it.sizeRes, it.colorRes, it.hashCode())
                                amountRes(it.sizeRes)
                                resId(it.colorRes)
                            }
                        add(spacing)
                    }
                }
            }
        }

        /**
         * Replaces the default cardGroupInset. It affects only groups built afterwards.
         */
        public fun setInset(_inset: BorderInset) {
            inset = _inset
        }
    }
}
