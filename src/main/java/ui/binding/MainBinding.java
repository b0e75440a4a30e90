/*
 * Binds the main layout: a ConstraintLayout root with an app bar, a toolbar, a text input with its
 * edit text, and tabs with a ViewPager. The inflate overloads build the hierarchy from the main
 * layout resource and pass its root to bind. bind checks six descendants in order and throws
 * naming the first one missing. The binding only hands out references and does no wiring between
 * views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaEditText;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class MainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaAppBarLayout appBar;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final EufemiaEditText editText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    private MainBinding(@NonNull ConstraintLayout root, @NonNull EufemiaAppBarLayout appBar,
            @NonNull TextInputLayout inputLayout, @NonNull EufemiaEditText editText,
            @NonNull ViewPager pager, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root; parent, when
        // given, still supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(LayoutIds.main, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Updated before every lookup. For example, if the app bar, input layout and edit text
        // exist but the pager does not, id is pager when control reaches the throw.
        int id;
        id = ResourceIds.app_bar_layout;
        EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = ResourceIds.edit_text;
                // The edit text is found under the root independently of inputLayout; bind does
                // not check that one contains the other.
                EufemiaEditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = ResourceIds.pager;
                    ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        id = ResourceIds.tabs;
                        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                        if (tabs != null) {
                            id = ResourceIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // None of the six fields is the root itself; the root is reached
                                // only through getRoot.
                                return new MainBinding((ConstraintLayout) rootView, appBar,
                                        inputLayout, editText, pager, tabs, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0xd49).concat(missingId));
    }
}
