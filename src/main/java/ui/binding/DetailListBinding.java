/*
 * Binds a detail screen with a ConstraintLayout root to its app bar, included toolbar, empty-state
 * container, a plain RecyclerView and four text views. bind walks the children in a fixed order,
 * binding the toolbar include as soon as it is found. It builds the binding only when every child
 * is present, and the root appears twice in the result, as rootView and as contentLayout. On the
 * first absent child it throws a NullPointerException naming that child's resource.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class DetailListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EufemiaAppBarLayout appBar;
    public final ToolbarBinding headerInclude;
    /**
     * Same object as rootView, both taken from the cast root.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout emptyState;
    /**
     * Found under the recycler id but cast to plain RecyclerView, so any RecyclerView subclass,
     * EpoxyRecyclerView included, passes the cast.
     */
    public final RecyclerView list;
    public final EufemiaTextView titleText;
    public final EufemiaTextView subtitleText;
    public final EufemiaTextView captionText;
    public final EufemiaTextView footerText;

    private DetailListBinding(
            ConstraintLayout rootViewArg,
            EufemiaAppBarLayout appBarArg,
            ToolbarBinding headerIncludeArg,
            ConstraintLayout contentLayoutArg,
            LinearLayout emptyStateArg,
            RecyclerView listArg,
            EufemiaTextView titleTextArg,
            EufemiaTextView subtitleTextArg,
            EufemiaTextView captionTextArg,
            EufemiaTextView footerTextArg) {
        this.rootView = rootViewArg;
        this.appBar = appBarArg;
        this.headerInclude = headerIncludeArg;
        this.contentLayout = contentLayoutArg;
        this.emptyState = emptyStateArg;
        this.list = listArg;
        this.titleText = titleTextArg;
        this.subtitleText = subtitleTextArg;
        this.captionText = captionTextArg;
        this.footerText = footerTextArg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailListBinding bind(View rootView) {
        // id is reused for every lookup. For example, if the app bar and toolbar exist but the
        // empty state does not, id is ResourceIds.emptyState when the chain stops and that name is
        // reported.
        int id = ResourceIds.appBar;
        EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.headerInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude != null) {
                // Binding the include here means ToolbarBinding.bind runs before any of the later
                // children are checked.
                ToolbarBinding headerBinding = ToolbarBinding.bind(headerInclude);
                // Cast after the first two lookups; a root of another type fails with
                // ClassCastException from this line even when later children are also missing.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ResourceIds.emptyState;
                LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyState != null) {
                    id = ResourceIds.recycler;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = ResourceIds.detailTitleText;
                        EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.detailSubtitleText;
                            EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.detailCaptionText;
                                EufemiaTextView captionText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                if (captionText != null) {
                                    id = ResourceIds.detailFooterText;
                                    EufemiaTextView footerText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // contentLayout is passed twice, filling both the root
                                        // field and the contentLayout field.
                                        return new DetailListBinding(
                                                contentLayout,
                                                appBar,
                                                headerBinding,
                                                contentLayout,
                                                emptyState,
                                                list,
                                                titleText,
                                                subtitleText,
                                                captionText,
                                                footerText);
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
        // The message is a looked-up prefix followed by the resource name in package:type/entry
        // form.
        throw new NullPointerException(StringLookup.lookup(13290).concat(missingId));
    }
}
