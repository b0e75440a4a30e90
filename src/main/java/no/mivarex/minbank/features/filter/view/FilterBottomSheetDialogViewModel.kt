/*
 * Keeps a filter bottom sheet's state in two StateFlows: updateState holds the current page,
 * result count, selections and notify/hide flags, and dialogState holds the screen built from
 * them. Each action writes a new FilterState to updateState and then calls publishViewState, which
 * rebuilds the screen through FilterViewModelMapper. The mapper gets this class's handlers as
 * callbacks, so chip, range, option and group events come back here. initialize must run before
 * any publish, because viewComponents is only set there.
 */
package no.mivarex.minbank.features.filter.view

import androidx.lifecycle.ViewModel
import app.constants2.SlotConstants
import filter.AllSelection
import filter.ChipSelection
import filter.FilterOption
import filter.FilterSelectionState
import filter.FilterState
import filter.MultiSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.filter.mapping.FilterViewModelMapper
import app.resources.ResourceProvider
import app.mitatec.FilterContent
import app.mitatec.ScreenState

@Suppress("UNCHECKED_CAST")
class FilterBottomSheetDialogViewModel(
  private val applicationContextService: ResourceProvider,
  private val filterViewItemHelper: FilterViewModelMapper,
) : ViewModel() {
  private val dialogState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.LoadingState2(applicationContextService.getString2(SlotConstants.filterTitle)))
  private lateinit var viewComponents: FilterViewComponents

  /**
   * shouldNotify is true only after the selections change, and shouldHide is set only by
   * hideSheet.
   */
  data class UpdateState(val shouldNotify: Boolean, val shouldHide: Boolean = false, val state: FilterState)

  /**
   * Its state also marks a view model that is not yet initialized: ClearFilters page, zero results
   * and an empty selection.
   */
  private val defaultUpdateState =
    UpdateState(shouldNotify = false, shouldHide = false, state = FilterState(FilterOption.ClearFilters, 0, FilterSelectionState()))

  private val updateState: MutableStateFlow<UpdateState> =
    MutableStateFlow(defaultUpdateState)

  fun getViewState(): StateFlow<ScreenState> = dialogState
  fun getUpdateState(): MutableStateFlow<UpdateState> = updateState

  fun initialize(
    state: FilterState,
    viewComponents: FilterViewComponents,
  ) {
    // Seeds the state only while it still equals the default, so a later call keeps the selections
    // already made. viewComponents is replaced on every call.
    if (getCurrentState() == defaultUpdateState.state) {
      updateState.value = UpdateState(shouldNotify = false, state = state)
    }
    this.viewComponents = viewComponents
    publishViewState()
  }

  private fun onOptionToggled(
    groupId: String,
    isSelected: Boolean,
    title: String,
  ) {
    // The update is rebuilt from each fresh read, and compareAndSet retries if another writer
    // changed the state in between.
    do {
      val oldValue = updateState.value
      val update = AllSelection(isSelected, groupId, title).apply(oldValue.state.selectionState)
      val newValue = UpdateState(shouldNotify = true, state = oldValue.state.let { it.copy(it.navigationIdentifier, it.numberOfResults, update) })
    } while (!updateState.compareAndSet(oldValue, newValue))
    publishViewState()
  }

  private fun onRangeChanged(
    id: String,
    groupId: String,
    title: String,
    isSelected: Boolean,
  ) {
    // Unlike onOptionToggled, the update is computed once before the loop, so a retry places this
    // same selection onto the newer state.
    val update = MultiSelection(id, groupId, isSelected, title).apply(getCurrentState().selectionState)
    do {
      val oldValue = updateState.value
      val newValue = UpdateState(shouldNotify = true, state = oldValue.state.let { it.copy(it.navigationIdentifier, it.numberOfResults, update) })
    } while (!updateState.compareAndSet(oldValue, newValue))
    publishViewState()
  }

  private fun onItemSelected(
    id: String,
    groupId: String,
    isSelected: Boolean,
    title: String,
  ) {
    val update = ChipSelection(id, groupId, isSelected, title).apply(getCurrentState().selectionState)
    do {
      val oldValue = updateState.value
      val newValue = UpdateState(shouldNotify = true, state = oldValue.state.let { it.copy(it.navigationIdentifier, it.numberOfResults, update) })
    } while (!updateState.compareAndSet(oldValue, newValue))
    publishViewState()
  }

  private fun buildListState(): FilterContent.FilterSelection {
    val items =
      viewComponents.dynamicComponents.mapNotNull {
        when (it) {
          is ChipGroupViewComponent -> createComponentItem(it)
          is MultiSelectGroupViewComponent -> filterViewItemHelper.buildCellModel(it, getCurrentState(), ::onGroupSelected, ::onGroupRemoved)
          else -> null
        }
      }
    return FilterContent.FilterSelection(selectionItems = items)
  }

  fun onGroupSelected(groupId: String) {
    // Opens the page for one group. shouldNotify stays false because the selections are unchanged.
    setFilterStatus(FilterOption.MultiSelect(groupId = groupId))
    publishViewState()
  }

  private fun setFilterStatus(option: FilterOption) {
    // A plain write without compareAndSet. It keeps the result count and selections, replaces the
    // page and resets both flags.
    updateState.value = UpdateState(shouldNotify = false, shouldHide = false, state = getCurrentState().let { it.copy(option, it.numberOfResults, it.selectionState) })
  }

  private fun createComponentItem(it: ChipGroupViewComponent) =
    filterViewItemHelper.buildChipModel(it, getCurrentState(), ::onItemSelected)

  private fun buildGroupState(id: String): FilterContent.AccountSelection {
    return FilterContent.AccountSelection(
      selectionItems =
        filterViewItemHelper.buildSelectionItems(
          viewComponents,
          getCurrentState(),
          id,
          { i: String, t: String, b: Boolean ->
            onRangeChanged(
              id = i,
              groupId = id,
              title = t,
              isSelected = b,
            )
          },
          { t: String, boolean: Boolean -> onOptionToggled(groupId = id, isSelected = boolean, title = t) },
        ) as List<app.mitatec.AccountSelection>,
    )
  }

  fun applyResult(result: FilterBottomSheetDialogFragment.ResultCount?) {
    // A null result is ignored. Otherwise the count replaces numberOfResults, so a count of 12
    // makes resolveTitle format applyButtonTitle with 12.
    if (result != null) {
      val newState = getCurrentState().let { it.copy(it.navigationIdentifier, result.count, it.selectionState) }
      updateState.value = UpdateState(shouldNotify = false, state = newState)
      publishViewState()
    }
  }

  fun hideSheet() {
    // Publishes no new screen; only the hide flag and the current state are written.
    updateState.value = UpdateState(shouldNotify = false, shouldHide = true, state = getCurrentState())
  }

  fun resetFilters() {
    // Returns to the list page while keeping the current selections, unlike clearFilters, which
    // empties them but keeps the page.
    setFilterStatus(FilterOption.ClearFilters)
    publishViewState()
  }

  fun clearFilters() {
    val namedFilterSelection = getCurrentState().let { it.copy(it.navigationIdentifier, it.numberOfResults, FilterSelectionState()) }
    updateState.value = UpdateState(shouldNotify = true, state = namedFilterSelection)
    publishViewState()
  }

  private fun onGroupRemoved(id: String) {
    // Drops every selected filter that belongs to the removed group, and other groups stay
    // selected.
    val selectedFilters = getCurrentState().selectionState.selectedFilters.filter { it.groupId != id }
    val selectionState = getCurrentState().selectionState.copy(selectedFilters = selectedFilters)
    val newState = getCurrentState().let { it.copy(it.navigationIdentifier, it.numberOfResults, selectionState) }
    updateState.value = UpdateState(shouldNotify = true, state = newState)
    publishViewState()
  }

  private fun resolveTitle(): String =
    applicationContextService.getFormattedString(SlotConstants.applyButtonTitle, getCurrentState().numberOfResults)

  private fun publishViewState() {
    val text = resolveTitle()
    // The page picks the screen. ClearFilters shows the group list under the filter title,
    // ApplyFilters shows a loading screen, and MultiSelect shows one group's items under that
    // group's title.
    val newState =
      when (val pageState = getCurrentState().navigationIdentifier) {
        is FilterOption.ClearFilters -> {
          ScreenState.SuccessState(
            buildListState(),
            applicationContextService.getString2(SlotConstants.filterTitle),
            false,
            true,
            true,
            text,
          )
        }

        is FilterOption.ApplyFilters -> ScreenState.LoadingState2(applicationContextService.getString2(SlotConstants.filterTitle))
        is FilterOption.MultiSelect -> {
          ScreenState.SuccessState(
            buildGroupState(pageState.groupId),
            findGroupTitle(pageState.groupId),
            true,
            false,
            false,
            text,
          )
        }
      }
    // The loop retries only if another write came in after the read, and the screen computed here
    // is the one stored.
    do {
      val oldState = dialogState.value
    } while (!dialogState.compareAndSet(oldState, newState))
  }

  private fun findGroupTitle(id: String): String {
    // first throws NoSuchElementException when no multi-select group has this id, so a MultiSelect
    // page needs a matching component.
    return viewComponents.dynamicComponents.filterIsInstance<MultiSelectGroupViewComponent>().first {
      it.id == id
    }.title
  }

  private fun getCurrentState(): FilterState = updateState.value.state
}
