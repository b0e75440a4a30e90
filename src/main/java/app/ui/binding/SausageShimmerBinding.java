/*
 * Looks up a plain view, a sausage bar, a constraint Group, two ShimmerLayouts and seven text
 * views under a ConstraintLayout root and holds them in final fields. bind searches for the twelve
 * children in a fixed order, each check nested inside the last success, and builds the binding
 * only when all are present. The first absent child stops the search and causes a
 * NullPointerException naming that id's resource, so later children are never checked. The root is
 * kept twice, privately for getRoot and publicly as layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaSausageBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class SausageShimmerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ViewIds.sausageShimmerView and typed only as View, so callers get no subclass
     * methods without a cast.
     */
    @NonNull
    public final View view;

    /**
     * The root itself, cast after the first child is found; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final EufemiaSausageBar sausageBar;

    /**
     * A ConstraintLayout Group, found among the root's children like any other view.
     */
    @NonNull
    public final Group group;

    /**
     * The top and bottom shimmer views are looked up in that order, right after the group.
     */
    @NonNull
    public final ShimmerLayout shimmerTop;

    @NonNull
    public final ShimmerLayout shimmerBottom;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    @NonNull
    public final EufemiaTextView textThree;

    @NonNull
    public final EufemiaTextView textFour;

    @NonNull
    public final EufemiaTextView textFive;

    @NonNull
    public final EufemiaTextView textSix;

    @NonNull
    public final EufemiaTextView textSeven;

    private SausageShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
                                  @NonNull ConstraintLayout layout,
                                  @NonNull EufemiaSausageBar sausageBar, @NonNull Group group,
                                  @NonNull ShimmerLayout shimmerTop,
                                  @NonNull ShimmerLayout shimmerBottom,
                                  @NonNull EufemiaTextView textOne,
                                  @NonNull EufemiaTextView textTwo,
                                  @NonNull EufemiaTextView textThree,
                                  @NonNull EufemiaTextView textFour,
                                  @NonNull EufemiaTextView textFive,
                                  @NonNull EufemiaTextView textSix,
                                  @NonNull EufemiaTextView textSeven) {
        this.rootView = rootView;
        this.view = view;
        this.layout = layout;
        this.sausageBar = sausageBar;
        this.group = group;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SausageShimmerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when any of the twelve returns null, control
        // leaves the nested ifs with id still naming that child.
        int id;
        missingId:
        {
            // Searched first, so a layout lacking this view fails here no matter what else is
            // missing.
            id = ViewIds.sausageShimmerView;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                // Cast only once the first view is found, so a missing first view is reported by
                // id, while a wrong root type with that view present throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;

                id = ViewIds.sausageBar;
                EufemiaSausageBar sausageBar = ViewBindings.findChildViewById(rootView, id);
                if (sausageBar != null) {
                    id = ViewIds.sausageShimmerGroup;
                    Group group = ViewBindings.findChildViewById(rootView, id);
                    if (group != null) {
                        id = ViewIds.shimmerTop;
                        ShimmerLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerTop != null) {
                            id = ViewIds.shimmerBottom;
                            ShimmerLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerBottom != null) {
                                // The seven text views are checked after both shimmers, from
                                // sausageTextOne to sausageTextSeven.
                                id = ViewIds.sausageTextOne;
                                EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                                if (textOne != null) {
                                    id = ViewIds.sausageTextTwo;
                                    EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (textTwo != null) {
                                        id = ViewIds.sausageTextThree;
                                        EufemiaTextView textThree = ViewBindings.findChildViewById(rootView, id);
                                        if (textThree != null) {
                                            id = ViewIds.sausageTextFour;
                                            EufemiaTextView textFour = ViewBindings.findChildViewById(rootView, id);
                                            if (textFour != null) {
                                                id = ViewIds.sausageTextFive;
                                                EufemiaTextView textFive = ViewBindings.findChildViewById(rootView, id);
                                                if (textFive != null) {
                                                    id = ViewIds.sausageTextSix;
                                                    EufemiaTextView textSix = ViewBindings.findChildViewById(rootView, id);
                                                    if (textSix != null) {
                                                        id = ViewIds.sausageTextSeven;
                                                        EufemiaTextView textSeven = ViewBindings.findChildViewById(rootView, id);
                                                        if (textSeven != null) {
                                                            // Reached only when all twelve lookups returned a
                                                            // view; the root is cast again for the private
                                                            // field.
                                                            return new SausageShimmerBinding((ConstraintLayout) rootView, view, layout,
                                                                    sausageBar, group, shimmerTop, shimmerBottom, textOne, textTwo,
                                                                    textThree, textFour, textFive, textSix, textSeven);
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
        // For example, if the views up to shimmerBottom exist but sausageTextOne does not, id is
        // ViewIds.sausageTextOne and the six later texts are not searched. getResourceName throws
        // Resources.NotFoundException for an id that is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(6961).concat(missingId));
    }
}
