/*
 * Binds a pull-to-refresh screen whose root is a SwipeRefreshLayout wrapping a collapsing app bar
 * with toolbar, title and subtitle texts, a close button, a two-chip group and a list. bind checks
 * the eleven required descendants one after another in a fixed order and constructs the binding
 * only when all are present. The first one missing aborts the chain with an exception naming it.
 * The root object is shared by root and refreshLayout, while an optional divider is left out of
 * that check and looked up on demand by getBottomDivider.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaChip;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class CollapsingBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, or through refreshLayout, which holds the
     * same object.
     */
    @NonNull
    private final SwipeRefreshLayout root;

    @NonNull
    public final EufemiaAppBarLayout appBar;

    @NonNull
    public final EufemiaChip firstChip;

    @NonNull
    public final EufemiaChip secondChip;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not found by id: bind fills it with the root view cast to SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final EufemiaTextView subtitleText;

    private CollapsingBinding(@NonNull SwipeRefreshLayout root, @NonNull EufemiaAppBarLayout appBar,
            @NonNull EufemiaChip firstChip, @NonNull EufemiaChip secondChip,
            @NonNull ChipGroup chipGroup, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton closeButton,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar, @NonNull EufemiaTextView titleText,
            @NonNull EufemiaTextView subtitleText) {
        this.root = root;
        this.appBar = appBar;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.chipGroup = chipGroup;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The divider under the list's header, where the layout has one (else null). */
    public View getBottomDivider() {
        // Searches on every call, starting at the root itself, and is not checked by bind, so its
        // absence never makes binding fail; callers must handle the null result.
        return root.findViewById(ResourceIds.bottom_divider);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static CollapsingBinding bind(@NonNull View rootView) {
        // Tracks the id currently being checked; when a check fails, control drops out of every
        // enclosing if to the throw below, which reports that id. For instance, if all views up to
        // the close button exist but recycler_list does not, the message names recycler_list.
        int id;
        id = ResourceIds.app_bar;
        EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // The chips are looked up as descendants of the root, not of chipGroup; only their
            // presence is checked, not that they sit inside the group.
            id = ResourceIds.start_chip;
            EufemiaChip firstChip = ViewBindings.findChildViewById(rootView, id);
            if (firstChip != null) {
                id = ResourceIds.end_chip;
                EufemiaChip secondChip = ViewBindings.findChildViewById(rootView, id);
                if (secondChip != null) {
                    id = ResourceIds.chip_group;
                    ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
                    if (chipGroup != null) {
                        id = ResourceIds.collapsing_toolbar;
                        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(
                                rootView, id);
                        if (collapsingToolbar != null) {
                            id = ResourceIds.coordinator_layout;
                            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (coordinatorLayout != null) {
                                id = ResourceIds.close_image_button;
                                ImageButton closeButton = ViewBindings.findChildViewById(rootView,
                                        id);
                                if (closeButton != null) {
                                    id = ResourceIds.recycler_list;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (recyclerView != null) {
                                        // The root doubles as refreshLayout; because the cast sits
                                        // inside the chain, a root of another type throws
                                        // ClassCastException only after the earlier lookups have
                                        // succeeded.
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                                        id = ResourceIds.top_toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (toolbar != null) {
                                            id = ResourceIds.collapsing_title_text;
                                            EufemiaTextView titleText = ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = ResourceIds.subtitle_text;
                                                EufemiaTextView subtitleText = ViewBindings
                                                        .findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    // Reached only after every lookup has returned
                                                    // non-null, which is what lets all fields carry
                                                    // @NonNull.
                                                    return new CollapsingBinding(
                                                            (SwipeRefreshLayout) rootView,
                                                            appBar, firstChip, secondChip,
                                                            chipGroup, collapsingToolbar,
                                                            coordinatorLayout, closeButton,
                                                            recyclerView, refreshLayout, toolbar,
                                                            titleText, subtitleText);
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
        // getResourceName turns the numeric id into its full resource name; the exception message
        // is a looked-up prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x3a6c).concat(missingId));
    }
}
