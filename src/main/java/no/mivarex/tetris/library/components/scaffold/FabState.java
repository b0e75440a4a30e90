/*
 * Keeps the interactive state of a floating action button built from a FabVariant: the menu items
 * taken from it, a toggled flag and an expanded flag. Both flags live in MutableState, so readers
 * observe changes. They change independently: toggle and setToggled touch only toggled, and
 * toggleExpanded touches only expanded. onToggle may be null and is checked before each call.
 */
package no.mivarex.tetris.library.components.scaffold;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FabState {

    private final FabVariant params;
    private final Function0 onToggle;
    private final MutableState toggled;

    private final List<FabVariant.FabMenuItem> items;

    private final MutableState expanded;
    private final boolean initiallyExpanded;

    public FabState(FabVariant params, Function0 onToggle) {
        Intrinsics.checkNotNullParameter(params, StringLookup.get(9035));

        this.params = params;
        this.onToggle = onToggle;
        // The children list reference is captured once here, at construction.
        this.items = this.params.getChildren();
        boolean extended;
        // Only an ExtendedFab can start expanded; every other variant starts collapsed.
        if (params instanceof FabVariant.ExtendedFab) {
            extended = ((FabVariant.ExtendedFab) params).getExtendedInitialValue();
        } else {
            extended = false;
        }

        this.initiallyExpanded = extended;
        // toggled always starts false, whatever the variant.
        this.toggled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.expanded = SnapshotStateKt.mutableStateOf(initiallyExpanded, SnapshotStateKt.structuralEqualityPolicy());
    }

    private void setExpanded(boolean value) {
        this.expanded.setValue(value);
    }
    private void setToggledState(boolean value) {
        this.toggled.setValue(value);
    }

    public final FabVariant getParams() {
        return this.params;
    }


    public final boolean isExpanded() {
        return (Boolean) this.expanded.getValue();
    }

    public final List<FabVariant.FabMenuItem> getItems() {
        return this.items;
    }

    public final boolean isToggled() {
        return (Boolean) toggled.getValue();
    }

    public final void toggle() {
        setToggledState(!isToggled());
        if (onToggle != null) {
            onToggle.invoke();
        }
    }

    public final void toggleExpanded() {
        this.setExpanded(!this.isExpanded());
    }

    /**
     * A click on the FAB: with menu items it opens or closes the menu through toggle; without, it
     * only calls onToggle.
     */
    public final void onFabClicked() {
        if (items.isEmpty()) {
            if (onToggle != null) {
                onToggle.invoke();
            }
        } else {
            toggle();
        }
    }

    public final void setToggled(boolean b) {
        // Sets toggled directly without calling onToggle, unlike toggle.
        setToggledState(b);
    }
}
