package com.airbnb.epoxy.paging3

import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Stand-in for Epoxy's paged-list controller (the epoxy-paging3 artifact is not served): the called members
 * only. It builds one model per item of the submitted PagedList with buildItemModel (a null item is a page
 * not loaded yet), hands them to addModels, and asks the list to load around each item as it is bound.
 */
abstract class PagedListEpoxyController<T : Any> : EpoxyController() {
    private var pagedList: PagedList<T>? = null

    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = requestModelBuild()
        override fun onInserted(position: Int, count: Int) = requestModelBuild()
        override fun onRemoved(position: Int, count: Int) = requestModelBuild()
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; subclasses add rows of their own before or after calling this. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels() {
        val list = pagedList
        val models = if (list == null) emptyList() else (0 until list.size).map { buildItemModel(it, list[it]) }
        addModels(models)
    }

    fun submitList(newList: PagedList<T>?) {
        pagedList?.removeWeakCallback(pagedListCallback)
        pagedList = newList
        newList?.addWeakCallback(pagedListCallback)
        requestModelBuild()
    }

    /** Rebuilds every item model, for a change that the items themselves do not show. */
    fun requestForcedModelBuild() {
        requestModelBuild()
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        val list = pagedList ?: return
        if (position < list.size) list.loadAround(position)
    }
}
