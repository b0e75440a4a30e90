/*
 * Binds a list screen with a CoordinatorLayout root to an app bar, progress bar, an included
 * action-button toolbar, a logo, an empty-state container, a RecyclerView, a shimmer placeholder,
 * two text views, a divider and a ViewSwitcher. bind looks up the eleven children in a fixed order
 * and binds the include through ActionButtonsBinding as soon as it is found. It builds the binding
 * only when all children are present, and the first missing child ends the chain with a
 * NullPointerException naming its resource. The root fills both rootView and coordinator, and list
 * is also exposed as rvItemsList.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ShimmerListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final EufemiaAppBarLayout appBar;
    public final EufemiaProgressBar progressBar;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final CoordinatorLayout coordinator;
    /**
     * Typed as ActionButtonsBinding even though it is found under the toolbarInclude id.
     */
    public final ActionButtonsBinding toolbarInclude;
    public final ImageView logo;
    public final LinearLayout emptyState;
    /**
     * Found under the recycler id and cast to plain RecyclerView, so any RecyclerView subclass
     * passes the cast.
     */
    public final RecyclerView list;
    public final ShimmerLayout shimmer;
    public final EufemiaTextView titleText;
    public final EufemiaTextView subtitleText;
    public final View divider;
    /**
     * Last in the lookup order, so it is checked only after every other child exists.
     */
    public final ViewSwitcher switcher;
    /** The list, as the letter screen (WellaRelFragment) names it. */
    public final RecyclerView rvItemsList;

    private ShimmerListBinding(
            CoordinatorLayout rootViewArg,
            EufemiaAppBarLayout appBarArg,
            EufemiaProgressBar progressBarArg,
            CoordinatorLayout coordinatorArg,
            ActionButtonsBinding toolbarIncludeArg,
            ImageView logoArg,
            LinearLayout emptyStateArg,
            RecyclerView listArg,
            ShimmerLayout shimmerArg,
            EufemiaTextView titleTextArg,
            EufemiaTextView subtitleTextArg,
            View dividerArg,
            ViewSwitcher switcherArg) {
        this.rootView = rootViewArg;
        this.appBar = appBarArg;
        this.progressBar = progressBarArg;
        this.coordinator = coordinatorArg;
        this.toolbarInclude = toolbarIncludeArg;
        this.logo = logoArg;
        this.emptyState = emptyStateArg;
        this.list = listArg;
        this.shimmer = shimmerArg;
        this.titleText = titleTextArg;
        this.subtitleText = subtitleTextArg;
        this.divider = dividerArg;
        this.switcher = switcherArg;
        // Assigned from listArg, the same object as list; there is no separate constructor
        // argument for it.
        this.rvItemsList = listArg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ShimmerListBinding bind(View rootView) {
        // id is reused for every lookup. For example, if everything up to the shimmer exists but
        // the title does not, id ends as ResourceIds.shimmerTitleText and that name is reported.
        int id = ResourceIds.appBar;
        EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.progressBar;
            EufemiaProgressBar progressBar = (EufemiaProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The cast runs after the app bar and progress bar are found; a root of another
                // type throws ClassCastException here even when later children are missing.
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                id = ResourceIds.toolbarInclude;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The include is bound before the logo is searched, so a failure inside
                    // ActionButtonsBinding.bind surfaces ahead of any later missing child.
                    ActionButtonsBinding toolbarInclude = ActionButtonsBinding.bind(toolbar);
                    id = ResourceIds.shimmerLogo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logo != null) {
                        id = ResourceIds.shimmerEmptyState;
                        LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (emptyState != null) {
                            id = ResourceIds.recycler;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (list != null) {
                                id = ResourceIds.shimmer;
                                // The found view is cast to ShimmerLayout; a view of another type
                                // with this id throws ClassCastException instead of the
                                // missing-view message.
                                ShimmerLayout shimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                                if (shimmer != null) {
                                    id = ResourceIds.shimmerTitleText;
                                    EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ResourceIds.shimmerSubtitleText;
                                        EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.shimmerDivider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                id = ResourceIds.switcher;
                                                ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
                                                if (switcher != null) {
                                                    // coordinator is passed twice, as the root and as
                                                    // the coordinator field.
                                                    return new ShimmerListBinding(
                                                            coordinator,
                                                            appBar,
                                                            progressBar,
                                                            coordinator,
                                                            toolbarInclude,
                                                            logo,
                                                            emptyState,
                                                            list,
                                                            shimmer,
                                                            titleText,
                                                            subtitleText,
                                                            divider,
                                                            switcher);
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
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a looked-up prefix joined to the resource name in package:type/entry
        // form.
        throw new NullPointerException(StringLookup.lookup(13511).concat(missingId));
    }
}
