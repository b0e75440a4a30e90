/*
 * Binds a layout whose root is itself a ChipGroup containing two chips, giving typed access to
 * both chips and to the group. bind requires both chips to be descendants of the root. The root is
 * exposed three ways, through getRoot, the chipGroup field and getCgTimeFrame, and all three
 * return one object.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import no.mivarex.eufemia.library.widget.EufemiaChip;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class ChipGroupBinding implements ViewBinding {
    @NonNull
    private final ChipGroup root;

    @NonNull
    public final EufemiaChip firstChip;

    @NonNull
    public final EufemiaChip secondChip;

    @NonNull
    public final ChipGroup chipGroup;

    private ChipGroupBinding(@NonNull ChipGroup root, @NonNull EufemiaChip firstChip,
            @NonNull EufemiaChip secondChip, @NonNull ChipGroup chipGroup) {
        this.root = root;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.chipGroup = chipGroup;
    }

    public ChipGroup getCgTimeFrame() { return chipGroup; }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return root;
    }

    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.first_chip;
        EufemiaChip firstChip = ViewBindings.findChildViewById(rootView, id);
        if (firstChip != null) {
            id = ResourceIds.second_chip;
            EufemiaChip secondChip = ViewBindings.findChildViewById(rootView, id);
            if (secondChip != null) {
                // The group is the root view itself, so this cast throws ClassCastException if the
                // layout's root is not a ChipGroup; the chips above are searched among the root's
                // descendants.
                ChipGroup chipGroup = (ChipGroup) rootView;
                return new ChipGroupBinding((ChipGroup) rootView, firstChip, secondChip,
                        chipGroup);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x3b1e).concat(missingId));
    }
}
