package app.ui.progress

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import no.mivarex.minbank.R

/**
 * A horizontal list inside a model group (app.epoxy.CarouselModel): it shows the given models, hands its
 * RecyclerView to initSwiping on each bind (to attach snapping or swiping), and lets the outer list scroll it
 * only when nested scrolling is on.
 */
class ModelGroupRecyclerViewModel : EpoxyModel<EpoxyRecyclerView>() {
    private var models: List<EpoxyModel<*>> = emptyList()
    private var initSwiping: (RecyclerView) -> Unit = {}
    private var nestedScrolling: Boolean = true

    fun setModels(models: List<EpoxyModel<*>>): ModelGroupRecyclerViewModel = apply {
        this.models = models
        id(models.map { it.id() }.hashCode().toLong())
    }

    fun setInitSwiping(initSwiping: (RecyclerView) -> Unit): ModelGroupRecyclerViewModel = apply {
        this.initSwiping = initSwiping
    }

    fun setNestedScrolling(enabled: Boolean): ModelGroupRecyclerViewModel = apply {
        nestedScrolling = enabled
    }

    override fun getDefaultLayout(): Int = R.layout.model_group_recycler_view

    override fun bind(view: EpoxyRecyclerView) {
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }
        view.isNestedScrollingEnabled = nestedScrolling
        view.setModels(models)
        initSwiping(view)
    }

    override fun unbind(view: EpoxyRecyclerView) {
        view.clear()
    }

    override fun equals(other: Any?): Boolean =
        other is ModelGroupRecyclerViewModel && super.equals(other) &&
            models == other.models && nestedScrolling == other.nestedScrolling

    override fun hashCode(): Int = (super.hashCode() * 31 + models.hashCode()) * 31 + nestedScrolling.hashCode()
}
