/*
 * Binds a ConstraintLayout root that holds a platform Switch and a label text view, found by the
 * toggleSwitch and switchLabel ids. Root and container name the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class SwitchTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A plain android.widget.Switch, unlike the switch type used by other bindings here.
     */
    @NonNull
    public final Switch toggle;

    @NonNull
    public final EufemiaTextView label;

    private SwitchTextBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull Switch toggle,
            @NonNull EufemiaTextView label) {
        this.root = root;
        this.container = container;
        this.toggle = toggle;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchTextBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of another type throws a ClassCastException
        // first.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id follows each lookup, so the message names the first absent child. If the switch is
        // missing, the label is not searched for.
        int id = ViewIds.toggleSwitch;
        Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch != null) {
            id = ViewIds.switchLabel;
            EufemiaTextView switchLabel = ViewBindings.findChildViewById(rootView, id);
            if (switchLabel != null) {
                return new SwitchTextBinding(container, container, toggleSwitch, switchLabel);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(12062).concat(missingId));
    }

}
