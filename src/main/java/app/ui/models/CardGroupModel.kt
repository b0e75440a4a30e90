/*
 * Groups card rows into a single Epoxy group model and can apply a border inset as margins on the
 * group's content view. CardGroupBuilder takes a mixed list of descriptors and converts TextModel
 * entries to row models and Spacer entries to separators. It collects them through
 * ModelCollector.add and then passes them to the private constructor with its inset.
 */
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

class CardGroupModel private constructor(
    private val inset: BorderInset?,
    models: List<EpoxyModel<*>>
) : EpoxyModelGroup(
    LayoutIds.cardGroup,
    models
) {

    private lateinit var viewBinding: FrameContentBinding

    /**
     * super.bind binds the child models first; the view binding is then created again from the
     * group's root view on every bind.
     */
    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)

        viewBinding = FrameContentBinding.bind(holder.rootView)

        // A null inset leaves the content's margins untouched.
        inset?.let {
            with(viewBinding.content) {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                // Margins are applied only when the parameters support them; other layout
                // parameter types are set back unchanged.
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.let { params ->
                    val resources = viewBinding.content.context.resources
                    BorderInsetApplier.applyMargins(it, resources, params)
                }
                // Reassigning layoutParams makes the view pick up the changed margins.
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * The only way to construct a CardGroupModel; entries that are neither TextModel nor Spacer
     * are skipped.
     */
    class CardGroupBuilder(
        private var models: List<*>,
    ) : ModelCollector {

        private val modelList: MutableList<EpoxyModel<*>> = mutableListOf()

        /**
         * Used unless setInset is called before build.
         */
        private var inset: BorderInset = BorderInset.fromDimen(
            DimenIds.cardGroupInset
        )

        override fun add(model: EpoxyModel<*>) {
            modelList.add(model)
        }

        /**
         * Each call converts the descriptor list and appends the results to modelList.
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
                        val headline2 = app.ui.models.TextModel().apply {
                            // The id combines four descriptor fields, so two rows with equal
                            // values for all four get the same id.
                            id(
                                it.title,
                                it.rightSideDescription,
                                it.bottomDescription,
                                it.topText
                            )
                            setIconBackgroundColorResource(it.title)
                            topText(it.topText)
                            setInfoText2(it.rightTextEmphasised)
                            setInfoTextSpansText(it.bottomDescription)
                            setTopText2(it.rightSideDescription)
                            setTopTextColor(it.rightSideDescriptionColor)
                            setTitleTextColor(it.rightSideDescriptionColorAttr)
                            setPaddingTop(it.icon)
                            setRightSideDescription(it.warningText)
                            setTitle7(it.infoText)
                            setShowIconCircularBackground(it.showIconCircularBackground)
                            setClearTint(it.clearTint)
                            setIconCentered(it.isIconCentered)
                            iconChevron(it.iconChevron)
                            setOnClickListener6(it.onClickListener)
                            setTitleEufStyle(it.eufTitleStyle)
                            setTitleSpans2(it.titleSpans)
                            setWarningTextSpans(it.warningTextSpans)
                            setInfoTextSpans(it.infoTextSpans)
                            setPadding4(it.padding)
                        }
                        add(headline2)
                    }

                    is Spacer -> {
                        val spacing = SeparatorCustomModel()
                            .apply {
                                // Including the descriptor's hashCode lets separators with the
                                // same size and colour resources still get different ids.
                                id(it.sizeRes, it.colorRes, it.hashCode())
                                setAmountRes(it.sizeRes)
                                setResId(it.colorRes)
                            }
                        add(spacing)
                    }
                }
            }
        }

        /**
         * Takes effect only if called before build.
         */
        public fun setInset(_inset: BorderInset) {
            inset = _inset
        }
    }
}
