/*
 * Turns filter view components and the current FilterState into models for a filter screen. It
 * builds three kinds: a list of selectable items for one multi-select group, a summary cell for a
 * multi-select group, and a chip group. Selection flags come from the group state whose id matches
 * the component. Each model carries an action object that captures ids, titles and the selection
 * seen at build time. When invoked, that object calls the supplied listener with them. The
 * ResourceProvider is used only to format the cell's title and selection label.
 */
package app.filter.mapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.constants2.AttributeIdsF;
import app.constants2.StringIds;

import filter.ChipGroupState;
import filter.FilterState;
import filter.GroupState;
import filter.MultiSelectGroupState;

import search.mapping.FilterSelectionMapper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;
import no.mivarex.minbank.features.filter.view.ChipGroupViewComponent;
import no.mivarex.minbank.features.filter.view.FilterChipViewComponent;
import no.mivarex.minbank.features.filter.view.FilterViewComponents;
import no.mivarex.minbank.features.filter.view.MultiSelectGroupViewComponent;
import no.mivarex.minbank.features.filter.view.MultiSelectItemViewComponent;

import app.resources.ResourceProvider;

import app.mitatec.Chip;
import app.mitatec.AccountSelection;
import app.mitatec.SelectionItem;

public final class FilterViewModelMapper {
	/**
	 * Source of formatted strings for buildCellModel; the other builders do not use it.
	 */
	private final ResourceProvider resourceProvider;

	public FilterViewModelMapper( ResourceProvider resourceProvider ) {
		this.resourceProvider = resourceProvider;
	}

	/**
	 * Builds one AccountSelection per item of the multi-select component whose id is
	 * multiSelectId, with selection taken from the group state of the same id. Returns an empty
	 * list when no MultiSelectGroupViewComponent has that id or its item list is null.
	 */
	public final List buildSelectionItems( final FilterViewComponents viewComponents, final FilterState currentState, final String multiSelectId, final Function3<String, String, Boolean, Unit> itemSelectedListener, final Function2<String, Boolean, Unit> allSelectedListener ) {
		boolean allSelected;
		Object matchingGroup;
		// First-match linear search of the selected groups by id. A match that is not a
		// MultiSelectGroupState is treated as no state, so every item then shows as unselected.
		Iterator it = (( Iterable ) currentState.getSelectionState()
		                                         .getSelectedFilters()).iterator();
		while( true ) {
			if( it.hasNext() ) {
				Object next = it.next();
				if( Intrinsics.areEqual( (( GroupState ) next).getGroupId(), multiSelectId ) ) {
					matchingGroup = next;
					break;
				}
			} else {
				matchingGroup = null;
				break;
			}
		}
		MultiSelectGroupState multiSelectGroupState;
		if( matchingGroup instanceof MultiSelectGroupState ) {
			multiSelectGroupState = ( MultiSelectGroupState ) matchingGroup;
		} else {
			multiSelectGroupState = null;
		}
		Object matchingComponent;
		// The same first-match search, this time over the dynamic view components.
		it = (( Iterable ) viewComponents.getDynamicComponents()).iterator();
		while( true ) {
			if( it.hasNext() ) {
				Object next = it.next();
				if( Intrinsics.areEqual( (( BaseFilterViewComponent ) next).getId(), multiSelectId ) ) {
					matchingComponent = next;
					break;
				}
			} else {
				matchingComponent = null;
				break;
			}
		}
		MultiSelectGroupViewComponent multiSelectGroupComponent;
		if( matchingComponent instanceof MultiSelectGroupViewComponent ) {
			multiSelectGroupComponent = ( MultiSelectGroupViewComponent ) matchingComponent;
		} else {
			multiSelectGroupComponent = null;
		}
		// allSelected: the "All" entry is selected
		if( multiSelectGroupState != null ) {
			// "All" is matched as a literal item id in the group state; a missing group means All
			// is off.
			allSelected = multiSelectGroupState.containsItem( "All" );
		} else {
			allSelected = false;
		}
		if( multiSelectGroupComponent != null ) {
			List items = multiSelectGroupComponent.getMultiSelectItemViewComponents();
			if( items != null ) {
				// Presizes the list to the item count, or to 10 when the collection's size is not
				// known.
				ArrayList<Object> itemCards = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( items, 10 ) );
				for( Object element : items ) {
					MultiSelectItemViewComponent item = ( MultiSelectItemViewComponent ) element;
					AccountSelection itemCard;
					// Three cases. The All item shows and toggles allSelected. While All is on,
					// every other item shows as unselected and a tap selects it. Otherwise each
					// item shows its own state and a tap toggles it. Example: state {All} gives
					// All SELECTED and the others UNSELECTED; state {a} gives a SELECTED and All
					// UNSELECTED.
					if( Intrinsics.areEqual( item.getId(), "All" ) ) {
						itemCard = new AccountSelection( item.getId(), item.getTitle(), item.getDescription(), allSelected ? AttributeIdsF.SELECTED : AttributeIdsF.UNSELECTED, new AllSelectedAction( allSelectedListener, item, allSelected ) );
					} else if( allSelected ) {
						itemCard = new AccountSelection( item.getId(), item.getTitle(), item.getDescription(), AttributeIdsF.UNSELECTED, new ItemSelectedAction( itemSelectedListener, item ) );
					} else {
						boolean isSelected;
						if( multiSelectGroupState != null ) {
							// Membership is checked by item id. The group state must be non-null
							// here, because a null state already yields false.
							isSelected = multiSelectGroupState.containsItem( item.getId() );
						} else {
							isSelected = false;
						}
						itemCard = new AccountSelection( item.getId(), item.getTitle(), item.getDescription(), isSelected ? AttributeIdsF.SELECTED : AttributeIdsF.UNSELECTED, new ItemToggleAction( itemSelectedListener, item, isSelected ) );
					}
					itemCards.add( itemCard );
				}
				return itemCards;
			}
		}
		return CollectionsKt.emptyList();
	}

	public final SelectionItem.MultiSelectItem buildCellModel( final MultiSelectGroupViewComponent viewComponent, final FilterState currentState, final Function1<String, Unit> cellClickedListener, final Function1<String, Unit> tagClickedListener ) {
		// selectionText stays null when FilterSelectionMapper gives no label. titleText always
		// formats the component title, even when it is the same text as title.
		String id = viewComponent.getId();
		String selectionLabel = FilterSelectionMapper.INSTANCE.selectionLabel( currentState, viewComponent, resourceProvider );
		String selectionText = selectionLabel != null ? resourceProvider.getFormattedString( StringIds.SELECTION_LABEL_FORMAT, selectionLabel ) : null;
		String title = viewComponent.getTitle();
		String titleText = resourceProvider.getFormattedString( StringIds.TITLE_FORMAT, viewComponent.getTitle() );
		return new SelectionItem.MultiSelectItem( title, titleText, selectionText, selectionLabel, new CellClickAction( cellClickedListener, id ), new TagClickAction( tagClickedListener, id ) );
	}

	/**
	 * Builds one Chip per chip component, in component order, all tagged with this group's id. A
	 * chip is selected when the group's state contains the chip's id.
	 */
	public final SelectionItem.ChipGroup2 buildChipModel( final ChipGroupViewComponent viewComponent, final FilterState currentState, final Function4<String, String, Boolean, String, Unit> chipSelectedListener ) {
		String id = viewComponent.getId();
		Iterable chipComponents = ( Iterable ) viewComponent.getChips();
		ArrayList<Object> chips = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( chipComponents, 10 ) );
		for( Object element : chipComponents ) {
			FilterChipViewComponent chip = ( FilterChipViewComponent ) element;
			// The state under this id must be a ChipGroupState or null, since it is cast. It is
			// looked up again for each chip, with the same result every time.
			ChipGroupState chipGroupState = ( ChipGroupState ) currentState.getSelectionState()
			                                                               .findByGroupId( id );
			// A missing group state means the chip shows as unselected.
			boolean b = chipGroupState != null ? chipGroupState.containsItem( chip.getId() ) : false;
			String title = chip.getTitle();
			String chipId = chip.getId();
			String actionHint = chip.getActionHint();
			chips.add( new Chip( chipId, id, b, title, actionHint, new ChipSelectedAction( chipSelectedListener, chip, id ) ) );
		}
		return new SelectionItem.ChipGroup2( chips );
	}

	/**
	 * Zero-argument callback. When invoked, it passes the captured component id to the cell click
	 * listener and returns Unit.
	 */
	static final class CellClickAction extends Lambda<Unit> implements Function0<Unit> {
		final Function1<String, Unit> listener;
		final String id;

		CellClickAction( final Function1<String, Unit> listener, final String id ) {
			super( 0 );
			this.listener = listener;
			this.id = id;
		}

		@Override
		public Unit invoke() {
			this.dispatchCellClick();
			return Unit.INSTANCE;
		}

		public final void dispatchCellClick() {
			this.listener.invoke( this.id );
		}
	}

	/**
	 * Same shape as the cell action, but it sends the component id to the tag click listener.
	 */
	static final class TagClickAction extends Lambda<Unit> implements Function0<Unit> {
		final Function1<String, Unit> listener;
		final String id;

		TagClickAction( final Function1<String, Unit> listener, final String id ) {
			super( 0 );
			this.listener = listener;
			this.id = id;
		}

		@Override
		public Unit invoke() {
			this.dispatchTagClick();
			return Unit.INSTANCE;
		}

		public final void dispatchTagClick() {
			this.listener.invoke( this.id );
		}
	}

	/**
	 * One-argument callback. The flag the chip passes in is unboxed, so it must not be null. It is
	 * forwarded with the chip id, group id and chip title, in that order.
	 */
	static final class ChipSelectedAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
		final Function4<String, String, Boolean, String, Unit> listener;
		final FilterChipViewComponent chip;
		final String groupId;

		ChipSelectedAction( final Function4<String, String, Boolean, String, Unit> listener, final FilterChipViewComponent chip, final String groupId ) {
			super( 1 );
			this.listener = listener;
			this.chip = chip;
			this.groupId = groupId;
		}

		@Override
		public Unit invoke( final Boolean isSelected ) {
			this.dispatchChipSelection( isSelected );
			return Unit.INSTANCE;
		}

		public final void dispatchChipSelection( final boolean isSelected ) {
			this.listener.invoke( this.chip.getId(), this.groupId, isSelected, this.chip.getTitle() );
		}
	}

	static final class AllSelectedAction extends Lambda<Unit> implements Function0<Unit> {
		final Function2<String, Boolean, Unit> listener;
		/**
		 * The All state captured when the list was built. The action reports its opposite, so the
		 * list must be rebuilt after each change for later taps to report the right value.
		 */
		final boolean allSelected;
		final MultiSelectItemViewComponent item;

		AllSelectedAction( final Function2<String, Boolean, Unit> listener, final MultiSelectItemViewComponent item, final boolean allSelected ) {
			super( 0 );
			this.listener = listener;
			this.item = item;
			this.allSelected = allSelected;
		}

		@Override
		public Unit invoke() {
			this.dispatchAllSelection();
			return Unit.INSTANCE;
		}

		public final void dispatchAllSelection() {
			// Sends the All item's title rather than its id. Example: built while All was
			// selected, it sends false.
			this.listener.invoke( this.item.getTitle(), !this.allSelected );
		}
	}

	static final class ItemSelectedAction extends Lambda<Unit> implements Function0<Unit> {
		final Function3<String, String, Boolean, Unit> listener;
		final MultiSelectItemViewComponent item;

		ItemSelectedAction( final Function3<String, String, Boolean, Unit> listener, final MultiSelectItemViewComponent item ) {
			super( 0 );
			this.listener = listener;
			this.item = item;
		}

		@Override
		public Unit invoke() {
			this.dispatchItemSelect();
			return Unit.INSTANCE;
		}

		public final void dispatchItemSelect() {
			// Used while All is on: it always reports true for this item, so tapping an item shown
			// as unselected selects it.
			this.listener.invoke( this.item.getId(), this.item.getTitle(), Boolean.TRUE );
		}
	}

	static final class ItemToggleAction extends Lambda<Unit> implements Function0<Unit> {
		final Function3<String, String, Boolean, Unit> listener;
		final MultiSelectItemViewComponent item;
		final boolean itemSelected;

		ItemToggleAction( final Function3<String, String, Boolean, Unit> listener, final MultiSelectItemViewComponent item, final boolean itemSelected ) {
			super( 0 );
			this.listener = listener;
			this.item = item;
			this.itemSelected = itemSelected;
		}

		@Override
		public Unit invoke() {
			this.dispatchItemToggle();
			return Unit.INSTANCE;
		}

		public final void dispatchItemToggle() {
			// Reports the opposite of the item's state at build time, with its id and title.
			// Example: built unselected, it sends true.
			this.listener.invoke( this.item.getId(), this.item.getTitle(), !this.itemSelected );
		}
	}
}
