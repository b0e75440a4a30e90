package no.mivarex.minbank.features.filter.view;

/**
 * BaseFilterBottomSheetFragment casts the result of generatedComponent() to this type, so that object must
 * implement it.
 */
public interface FilterBottomSheetInjector {
    void injectFragment(FilterBottomSheetDialogFragment fragment);
}
