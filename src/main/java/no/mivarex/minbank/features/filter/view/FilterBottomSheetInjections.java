/*
 * Static setters that assign injected dependencies to FilterBottomSheetDialogFragment fields
 * reachable from this package. The primary and secondary list controllers share one type, so each
 * must go through its own setter.
 */
package no.mivarex.minbank.features.filter.view;

import app.filter.mapping.BottomSheetButtonLayout;

public abstract class FilterBottomSheetInjections {

    public static void injectListController(FilterBottomSheetDialogFragment fragment, FilterListController controller) {
        fragment.filterListController = controller;
    }

    public static void injectSecondaryListController(FilterBottomSheetDialogFragment fragment, FilterListController controller) {
        fragment.filterListControllerSecondary = controller;
    }

    public static void injectHelper(FilterBottomSheetDialogFragment fragment, BottomSheetButtonLayout helper) {
        fragment.stickyButtonHelper = helper;
    }
}
