/*
 * Contract for a filter entry, which reports its sorting order and builds its own view component
 * from the selection state and a resource provider.
 */
package app.filter.model;

import app.resources.ResourceProvider;

import filter.FilterSelectionState;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;

public interface FilterItem {
    int getSortingOrder();

    BaseFilterViewComponent createFilterView(FilterSelectionState selectionState, ResourceProvider applicationContextService);
}
