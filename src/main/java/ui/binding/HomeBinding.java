/*
 * Binds the home layout: a ConstraintLayout root containing bottom navigation with its divider, a
 * fragment container, a loading progress bar, nested coordinator and content layouts, a constraint
 * Group, an included empty-state layout and five icons. The inflate overloads build the view
 * hierarchy from the home layout resource and pass its root to bind. bind checks the required
 * views in a fixed order and throws on the first one missing. The empty state is wrapped in its
 * own ButtonImageTextBinding, created mid-chain, and getRoot and container return the same root
 * object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import app.ui.binding.ButtonImageTextBinding;

import navigation2.NavigationConfig;

import strings.StringLookup;

public final class HomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final EufemiaProgressBar progressBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Group group;

    /**
     * Holds the binding for the included empty-state layout, giving typed access to that layout's
     * views rather than the raw include root.
     */
    @NonNull
    public final ButtonImageTextBinding emptyBinding;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    private HomeBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull BottomNavigationView navigation,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull EufemiaProgressBar progressBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout container, @NonNull Group group,
            @NonNull ButtonImageTextBinding emptyBinding, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull ImageView iconFive) {
        this.root = root;
        this.divider = divider;
        this.navigation = navigation;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.container = container;
        this.group = group;
        this.emptyBinding = emptyBinding;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the returned binding's root view is detached
     * and must be placed by the caller.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so bind always receives the layout's own root rather
        // than the parent; passing parent still lets the inflater create layout params of the
        // parent's type, and attaching is done separately below.
        View root = inflater.inflate(LayoutIds.home, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Holds the id under test; any failed check falls through every enclosing if to the throw,
        // which then reports this id.
        int id;
        id = ResourceIds.navigation_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation != null) {
                id = NavigationConfig.load_count;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
                        id);
                if (fragmentContainer != null) {
                    id = ResourceIds.loading_progress_bar;
                    EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ResourceIds.coordinator_layout;
                        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(
                                rootView, id);
                        if (coordinatorLayout != null) {
                            id = ResourceIds.content_layout;
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (contentLayout != null) {
                                // container is the root itself, while contentLayout and
                                // coordinatorLayout are found as descendants; this cast is reached
                                // only after six lookups have succeeded.
                                ConstraintLayout container = (ConstraintLayout) rootView;

                                id = ResourceIds.group;
                                // Only the Group's existence is checked; which views it references
                                // is set by the layout, not here.
                                Group group = ViewBindings.findChildViewById(rootView, id);
                                if (group != null) {
                                    id = ResourceIds.empty_state;
                                    View emptyBinding = ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (emptyBinding != null) {
                                        // The include's root is bound by its own class before the
                                        // icons are checked; the resulting binding, not the raw
                                        // view, is stored in emptyBinding.
                                        ButtonImageTextBinding binding = ButtonImageTextBinding.bind(
                                                emptyBinding);

                                        // The five icons are checked in order, one to five. For
                                        // example, if icon_three is absent, the message names
                                        // icon_three, and icons four and five are never looked up.
                                        id = ResourceIds.icon_one;
                                        ImageView iconOne = ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (iconOne != null) {
                                            id = ResourceIds.icon_two;
                                            ImageView iconTwo = ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (iconTwo != null) {
                                                id = ResourceIds.icon_three;
                                                ImageView iconThree = ViewBindings
                                                        .findChildViewById(rootView, id);
                                                if (iconThree != null) {
                                                    id = ResourceIds.icon_four;
                                                    ImageView iconFour = ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (iconFour != null) {
                                                        id = ResourceIds.icon_five;
                                                        ImageView iconFive = ViewBindings
                                                                .findChildViewById(rootView, id);
                                                        if (iconFive != null) {
                                                            // Reached only when all thirteen looked-up views are
                                                            // non-null; the root supplies both root and
                                                            // container.
                                                            return new HomeBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    divider, navigation,
                                                                    fragmentContainer,
                                                                    progressBar, coordinatorLayout,
                                                                    contentLayout, container,
                                                                    group, binding, iconOne,
                                                                    iconTwo, iconThree, iconFour,
                                                                    iconFive);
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
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a looked-up prefix plus the resource name of the failing id.
        throw new NullPointerException(StringLookup.lookup(0xd3d).concat(missingId));
    }
}
