/*
 * Binds a progress item: a content layout, a header, five icons, a frame, a progress bar, three
 * labels and a footer, looked up in that order. Each result is cast to its target type straight
 * away and then null-checked. This works because casting null gives null, so a missing view still
 * reaches its null check, while a found view of the wrong type throws ClassCastException. The
 * header and footer are bound through nested binding classes. The first miss ends in a
 * NullPointerException naming the id that failed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under ViewIds.headerToolbar, the same id and FrameImageTextBinding type that
     * HeaderBinding uses for its toolbar.
     */
    @NonNull
    public final FrameImageTextBinding header;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    /**
     * Found under ViewIds.progressIconThird, which ProgressStatsBinding also uses for its
     * iconThird.
     */
    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    /**
     * Found under ViewIds.amountFooter, shared with HeaderBinding's amount field.
     */
    @NonNull
    public final TwoImageTextBinding3 footer;

    /**
     * Private; bind is the only caller and passes only values that passed their null checks.
     */
    private ProgressItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameImageTextBinding header,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth,
            @NonNull ImageView iconFifth,
            @NonNull FrameLayout frame,
            @NonNull ProgressBar progressBar,
            @NonNull TextView labelFirst,
            @NonNull TextView labelSecond,
            @NonNull TextView labelThird,
            @NonNull TwoImageTextBinding3 footer
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.header = header;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.frame = frame;
        this.progressBar = progressBar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.footer = footer;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        // id always holds the id searched last; if, say, frame is missing, it equals
        // progressItemFrame when the exception message is built.
        int id = ViewIds.progressItemContent;

        // The cast is applied to a possibly null result, which Java allows; the null check comes
        // next.
        final ConstraintLayout contentLayout = (ConstraintLayout)
                ViewBindings.findChildViewById(view, id);

        if (contentLayout != null) {
            id = ViewIds.headerToolbar; // header

            final View header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                // The header's nested bind runs before any icon is searched for, so an exception
                // from it stops the chain early.
                final FrameImageTextBinding bindHeader =
                        FrameImageTextBinding.bind(header);

                id = ViewIds.progressItemIconFirst; // iconFirst
                final ImageView iconFirst = (ImageView)
                        ViewBindings.findChildViewById(view, id);

                if (iconFirst != null) {
                    id = ViewIds.progressItemIconSecond; // iconSecond
                    final ImageView iconSecond = (ImageView)
                            ViewBindings.findChildViewById(view, id);

                    if (iconSecond != null) {
                        id = ViewIds.progressIconThird; // iconThird
                        final ImageView iconThird = (ImageView)
                                ViewBindings.findChildViewById(view, id);

                        if (iconThird != null) {
                            id = ViewIds.progressItemIconFourth; // iconFourth
                            final ImageView iconFourth = (ImageView)
                                    ViewBindings.findChildViewById(view, id);

                            if (iconFourth != null) {
                                id = ViewIds.progressItemIconFifth; // iconFifth
                                final ImageView iconFifth = (ImageView)
                                        ViewBindings.findChildViewById(view, id);

                                if (iconFifth != null) {
                                    id = ViewIds.progressItemFrame; // frame
                                    final FrameLayout frame = (FrameLayout)
                                            ViewBindings.findChildViewById(view, id);

                                    if (frame != null) {
                                        id = ViewIds.progressItemProgressBar; // progressBar
                                        final ProgressBar progressBar = (ProgressBar)
                                                ViewBindings.findChildViewById(view, id);

                                        if (progressBar != null) {
                                            id = ViewIds.progressItemLabelFirst; // labelFirst
                                            final TextView labelFirst = (TextView)
                                                    ViewBindings.findChildViewById(view, id);

                                            if (labelFirst != null) {
                                                id = ViewIds.progressItemLabelSecond; // labelSecond
                                                final TextView labelSecond = (TextView)
                                                        ViewBindings.findChildViewById(view, id);

                                                if (labelSecond != null) {
                                                    id = ViewIds.progressItemLabelThird; // labelThird
                                                    final TextView labelThird = (TextView)
                                                            ViewBindings.findChildViewById(view, id);

                                                    if (labelThird != null) {
                                                        id = ViewIds.amountFooter; // footer
                                                        final View footer = ViewBindings.findChildViewById(view, id);

                                                        if (footer != null) {
                                                            // The footer's nested bind runs last, after every
                                                            // plain view has been found.
                                                            final TwoImageTextBinding3 bindFooter =
                                                                    TwoImageTextBinding3.bind(footer);

                                                            // The root is cast here, after every lookup. A root
                                                            // that is not a ConstraintLayout therefore throws
                                                            // ClassCastException only once all thirteen children
                                                            // have been found.
                                                            return new ProgressItemBinding(
                                                                    (ConstraintLayout) view,
                                                                    contentLayout,
                                                                    bindHeader,
                                                                    iconFirst,
                                                                    iconSecond,
                                                                    iconThird,
                                                                    iconFourth,
                                                                    iconFifth,
                                                                    frame,
                                                                    progressBar,
                                                                    labelFirst,
                                                                    labelSecond,
                                                                    labelThird,
                                                                    bindFooter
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
            }
        }

        // Reached on the first null lookup; the resource name of id is appended to the text from
        // StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(7110).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
