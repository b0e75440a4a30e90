/*
 * Binds a ConstraintLayout form screen with a toolbar and title, close and search buttons, two
 * edit texts and two input layouts, a button, a progress bar, a divider and two frame areas. bind
 * looks up the thirteen required descendants in a fixed order, nesting one check inside the next,
 * and builds the binding only if every lookup succeeds. The root view is exposed both by getRoot
 * and by the container field. When a lookup fails, the shared id variable still holds that view's
 * id, and the thrown exception names it.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class DetailBinding implements ViewBinding {
    /**
     * Private and read through getRoot; container holds the same object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaButton button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    /**
     * Looked up separately from firstInputLayout; bind checks only that both exist somewhere under
     * the root, not that the edit text sits inside that layout.
     */
    @NonNull
    public final EufemiaEditText firstEditText;

    @NonNull
    public final EufemiaEditText secondEditText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton searchButton;

    /**
     * Typed as plain View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final FrameLayout footer;

    /**
     * Only stores references; all validation happens in bind, the sole caller of this private
     * constructor.
     */
    private DetailBinding(@NonNull ConstraintLayout root, @NonNull EufemiaButton button,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull EufemiaEditText firstEditText, @NonNull EufemiaEditText secondEditText,
            @NonNull ImageButton closeButton, @NonNull ImageButton searchButton,
            @NonNull View divider, @NonNull ProgressBar progressBar,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
            @NonNull Toolbar toolbar, @NonNull EufemiaTextView titleText,
            @NonNull FrameLayout footer) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.frame = frame;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup. For example, if the button, frame and both edit texts are
        // found but close_button is not, the chain exits with id equal to close_button and the
        // message names it.
        int id;
        id = ResourceIds.button;
        EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // Taken from the root rather than searched for; the cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout, after the button check but before frame
            // and later views are looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = ResourceIds.first_edit_text;
                EufemiaEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
                if (firstEditText != null) {
                    id = ResourceIds.second_edit_text;
                    EufemiaEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
                    if (secondEditText != null) {
                        id = ResourceIds.close_button;
                        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = ResourceIds.search_button;
                            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
                            if (searchButton != null) {
                                // Searched by id only; because the declared type is View, no type
                                // mismatch can arise here.
                                id = ResourceIds.divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = ResourceIds.progress_bar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (progressBar != null) {
                                        id = ResourceIds.first_input_layout;
                                        TextInputLayout firstInputLayout = ViewBindings
                                                .findChildViewById(rootView, id);
                                        if (firstInputLayout != null) {
                                            id = ResourceIds.second_input_layout;
                                            TextInputLayout secondInputLayout = ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (secondInputLayout != null) {
                                                id = ResourceIds.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (toolbar != null) {
                                                    id = ResourceIds.title_text;
                                                    EufemiaTextView titleText = ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        id = ResourceIds.footer;
                                                        FrameLayout footer = ViewBindings
                                                                .findChildViewById(rootView, id);
                                                        if (footer != null) {
                                                            // The only normal exit from the method; each
                                                            // non-null check above must pass for control to get
                                                            // here.
                                                            return new DetailBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    button, container, frame,
                                                                    firstEditText,
                                                                    secondEditText, closeButton,
                                                                    searchButton, divider,
                                                                    progressBar, firstInputLayout,
                                                                    secondInputLayout, toolbar,
                                                                    titleText, footer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its resource name, which is appended to a
        // looked-up message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x3a77).concat(missingId));
    }
}
