/*
 * Binds a progress-stats layout of three icons, a header, a footer, a progress bar and three
 * labels, looked up in that order from the root. The header and footer are bound through nested
 * binding classes as soon as they are found; the other views are cast to their types. The local id
 * tracks the current lookup, so a missing child raises a NullPointerException naming that child's
 * resource. There is no contentLayout field, and the root is cast to ConstraintLayout only when
 * the result is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ProgressStatsBinding implements ViewBinding {
    /**
     * Backs getRoot; it comes from casting the view passed to bind once every lookup has
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    /**
     * Found under ViewIds.progressStatsHeader but bound with the same FrameImageTextBinding type
     * that ProgressItemBinding uses for its header.
     */
    @NonNull
    public final FrameImageTextBinding header;

    @NonNull
    public final TwoImageTextBinding3 footer;

    /**
     * A plain ProgressBar, so any ProgressBar subclass with this id also passes the cast.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EufemiaTextView labelFirst;

    @NonNull
    public final EufemiaTextView labelSecond;

    @NonNull
    public final EufemiaTextView labelThird;

    private ProgressStatsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull FrameImageTextBinding header,
            @NonNull TwoImageTextBinding3 footer,
            @NonNull ProgressBar progressBar,
            @NonNull EufemiaTextView labelFirst,
            @NonNull EufemiaTextView labelSecond,
            @NonNull EufemiaTextView labelThird
    ) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.header = header;
        this.footer = footer;
        this.progressBar = progressBar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    @NonNull
    public static ProgressStatsBinding bind(@NonNull View view) {
        // id holds each lookup's id in turn, so a miss on, for example, progressBar leaves id
        // equal to progressStatsProgressBar for the message.
        int id = ViewIds.progressStatsIconFirst;

        final View iconFirst = ViewBindings.findChildViewById(view, id);
        if (iconFirst != null) {
            final ImageView bindIconFirst =
                    (ImageView) iconFirst;

            id = ViewIds.progressStatsIconSecond; // iconSecond
            final View iconSecond = ViewBindings.findChildViewById(view, id);
            if (iconSecond != null) {
                final ImageView bindIconSecond =
                        (ImageView) iconSecond;

                // ViewIds.progressIconThird is the same id ProgressItemBinding uses for its
                // iconThird.
                id = ViewIds.progressIconThird; // iconThird
                final View iconThird = ViewBindings.findChildViewById(view, id);
                if (iconThird != null) {
                    final ImageView bindIconThird =
                            (ImageView) iconThird;

                    id = ViewIds.progressStatsHeader; // header
                    final View header = ViewBindings.findChildViewById(view, id);
                    if (header != null) {
                        // Any exception from the nested header bind passes out before the footer
                        // is searched for.
                        final FrameImageTextBinding bindHeader =
                                FrameImageTextBinding.bind(header);

                        id = ViewIds.progressStatsFooter; // footer
                        final View footer = ViewBindings.findChildViewById(view, id);
                        if (footer != null) {
                            // The footer is bound in the middle of the chain, before the progress
                            // bar and labels are searched for.
                            final TwoImageTextBinding3 bindFooter =
                                    TwoImageTextBinding3.bind(footer);

                            id = ViewIds.progressStatsProgressBar; // progressBar
                            final View progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                final ProgressBar bindProgressBar =
                                        (ProgressBar) progressBar;

                                // Uses ViewIds.amountLabel, the id AmountBarBinding uses for
                                // valueFifth, so a change to that id reaches both bindings.
                                id = ViewIds.amountLabel; // labelFirst
                                final View labelFirst = ViewBindings.findChildViewById(view, id);
                                if (labelFirst != null) {
                                    final EufemiaTextView bindLabelFirst =
                                            (EufemiaTextView) labelFirst;

                                    id = ViewIds.progressStatsLabelSecond; // labelSecond
                                    final View labelSecond = ViewBindings.findChildViewById(view, id);
                                    if (labelSecond != null) {
                                        final EufemiaTextView bindLabelSecond =
                                                (EufemiaTextView) labelSecond;

                                        id = ViewIds.progressStatsLabelThird; // labelThird
                                        final View labelThird = ViewBindings.findChildViewById(view, id);
                                        if (labelThird != null) {
                                            final EufemiaTextView bindLabelThird =
                                                    (EufemiaTextView) labelThird;

                                            // Reached only when all nine lookups succeeded. The
                                            // three ImageView and three EufemiaTextView arguments
                                            // must follow constructor order, since swapping two of
                                            // a kind compiles but binds the wrong views.
                                            return new ProgressStatsBinding(
                                                    (ConstraintLayout) view,
                                                    bindIconFirst,
                                                    bindIconSecond,
                                                    bindIconThird,
                                                    bindHeader,
                                                    bindFooter,
                                                    bindProgressBar,
                                                    bindLabelFirst,
                                                    bindLabelSecond,
                                                    bindLabelThird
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

        // Reached on the first null lookup; the resource name of id follows the text from
        // StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14785).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
