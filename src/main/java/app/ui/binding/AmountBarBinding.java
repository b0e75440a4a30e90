/*
 * Holds typed references to the views of an amount-bar layout, found once by id inside an inflated
 * root so callers can reach them without repeated lookups. The static bind method is the only way
 * to build an instance. It casts the root to ConstraintLayout, then looks up eleven children one
 * at a time in a fixed order. Each lookup runs only if the one before it found a view. The local
 * id always holds the id searched last, so the NullPointerException thrown on a miss names that
 * view's resource. Every field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaSausageBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

/**
 * Implements the ViewBinding contract, so getRoot hands back the same view that was passed to
 * bind.
 */
public final class AmountBarBinding implements ViewBinding {
    /**
     * Backs getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind passes the root here too, so contentLayout and getRoot return the same object, and a
     * change made through one is seen through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final EufemiaSausageBar sausageBar;

    @NonNull
    public final ShimmerLayout shimmer;

    @NonNull
    public final EufemiaTextView valueFirst;

    @NonNull
    public final EufemiaTextView valueSecond;

    @NonNull
    public final EufemiaTextView valueThird;

    @NonNull
    public final EufemiaTextView valueFourth;

    /**
     * Looked up with ViewIds.amountLabel, the same id ProgressStatsBinding uses for its
     * labelFirst, so changing that id affects both bindings.
     */
    @NonNull
    public final EufemiaTextView valueFifth;

    @NonNull
    public final EufemiaTextView valueSixth;

    /**
     * Private, so bind is the only caller; it stores the arguments without checks because bind has
     * already rejected every null lookup.
     */
    private AmountBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group group,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull EufemiaSausageBar sausageBar,
            @NonNull ShimmerLayout shimmer,
            @NonNull EufemiaTextView valueFirst,
            @NonNull EufemiaTextView valueSecond,
            @NonNull EufemiaTextView valueThird,
            @NonNull EufemiaTextView valueFourth,
            @NonNull EufemiaTextView valueFifth,
            @NonNull EufemiaTextView valueSixth
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.group = group;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.sausageBar = sausageBar;
        this.shimmer = shimmer;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.valueFourth = valueFourth;
        this.valueFifth = valueFifth;
        this.valueSixth = valueSixth;
    }

    @NonNull
    public static AmountBarBinding bind(@NonNull View view) {
        // The cast runs before any child lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once instead of the NullPointerException below.
        final ConstraintLayout root =
                (ConstraintLayout) view;

        // id is reassigned before each lookup and left unchanged on a miss; for example, if group
        // and both icons are found but sausageBar is not, id still equals amountBarSausageBar when
        // the exception is built.
        int id = ViewIds.amountBarGroup;

        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, and returns null when nothing has that id.
        final View group = ViewBindings.findChildViewById(view, id);
        if (group != null) {
            // The cast succeeds only if the found view really is a Group; a view of another type
            // throws ClassCastException rather than the missing-view NullPointerException.
            final Group bindGroup =
                    (Group) group;

            id = ViewIds.amountBarIconFirst; // iconFirst
            final View iconFirst = ViewBindings.findChildViewById(view, id);
            if (iconFirst != null) {
                final ImageView bindIconFirst =
                        (ImageView) iconFirst;

                id = ViewIds.amountBarIconSecond; // iconSecond
                final View iconSecond = ViewBindings.findChildViewById(view, id);
                if (iconSecond != null) {
                    final ImageView bindIconSecond =
                            (ImageView) iconSecond;

                    id = ViewIds.amountBarSausageBar; // sausageBar
                    final View sausageBar = ViewBindings.findChildViewById(view, id);
                    if (sausageBar != null) {
                        final EufemiaSausageBar bindSausageBar =
                                (EufemiaSausageBar) sausageBar;

                        id = ViewIds.amountBarShimmer; // shimmer
                        final View shimmer = ViewBindings.findChildViewById(view, id);
                        if (shimmer != null) {
                            final ShimmerLayout bindShimmer =
                                    (ShimmerLayout) shimmer;

                            id = ViewIds.amountBarValueFirst; // valueFirst
                            final View valueFirst = ViewBindings.findChildViewById(view, id);
                            if (valueFirst != null) {
                                final EufemiaTextView bindValueFirst =
                                        (EufemiaTextView) valueFirst;

                                id = ViewIds.amountBarValueSecond; // valueSecond
                                final View valueSecond = ViewBindings.findChildViewById(view, id);
                                if (valueSecond != null) {
                                    final EufemiaTextView bindValueSecond =
                                            (EufemiaTextView) valueSecond;

                                    id = ViewIds.amountBarValueThird; // valueThird
                                    final View valueThird = ViewBindings.findChildViewById(view, id);
                                    if (valueThird != null) {
                                        final EufemiaTextView bindValueThird =
                                                (EufemiaTextView) valueThird;

                                        id = ViewIds.amountBarValueFourth; // valueFourth
                                        final View valueFourth = ViewBindings.findChildViewById(view, id);
                                        if (valueFourth != null) {
                                            final EufemiaTextView bindValueFourth =
                                                    (EufemiaTextView) valueFourth;

                                            id = ViewIds.amountLabel; // valueFifth
                                            final View valueFifth = ViewBindings.findChildViewById(view, id);
                                            if (valueFifth != null) {
                                                final EufemiaTextView bindValueFifth =
                                                        (EufemiaTextView) valueFifth;

                                                id = ViewIds.amountBarValueSixth; // valueSixth
                                                final View valueSixth = ViewBindings.findChildViewById(view, id);
                                                if (valueSixth != null) {
                                                    final EufemiaTextView bindValueSixth =
                                                            (EufemiaTextView) valueSixth;

                                                    // Reached only when all eleven lookups found a view.
                                                    // The root fills both the root and contentLayout
                                                    // parameters, and the arguments must keep the
                                                    // constructor's order, because swapping two
                                                    // EufemiaTextView arguments would still compile
                                                    // while wiring the wrong views.
                                                    return new AmountBarBinding(
                                                            root,
                                                            root, // contentLayout
                                                            bindGroup,
                                                            bindIconFirst,
                                                            bindIconSecond,
                                                            bindSausageBar,
                                                            bindShimmer,
                                                            bindValueFirst,
                                                            bindValueSecond,
                                                            bindValueThird,
                                                            bindValueFourth,
                                                            bindValueFifth,
                                                            bindValueSixth
                                                    );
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

        // Reached only when a lookup returned null. getResourceName turns the id still held in id
        // into its resource name, which is appended to the text from StringLookup.get to build the
        // exception message.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14822).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // No lookup happens here; the stored root is returned as is.
        return root;
    }
}
