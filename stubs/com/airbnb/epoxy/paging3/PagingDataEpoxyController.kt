package com.airbnb.epoxy.paging3

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for Epoxy's PagingData controller (the epoxy-paging3 artifact is not served): the called members
 * only. Submitted PagingData goes through androidx.paging's AsyncPagingDataDiffer; each change rebuilds the
 * models, one per item of the current snapshot with buildItemModel (a null item is a page not loaded yet),
 * handed to addModels; binding a row asks the differ for its item, which loads the pages around it.
 */
abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = EqualityItemCallback(),
) : EpoxyController() {
    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        Dispatchers.Main,
        Dispatchers.Default,
    )

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; subclasses add rows of their own before or after calling this. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels() {
        addModels(differ.snapshot().mapIndexed { index, item -> buildItemModel(index, item) })
    }

    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** The items presented now (null for a page not loaded yet). */
    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    fun refresh() = differ.refresh()

    /** The library's load-state listener: hears each change of the differ's load states. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun retry() = differ.retry()

    /** The differ's load states as a flow (the library's loadStateFlow). */
    val loadStateFlow: Flow<CombinedLoadStates> get() = differ.loadStateFlow

    /** Rebuilds the models even when the paged data did not change (state held outside it changed). */
    fun requestForcedModelBuild() = requestModelBuild()

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (position < differ.itemCount) differ.getItem(position)
    }

    private class EqualityItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
