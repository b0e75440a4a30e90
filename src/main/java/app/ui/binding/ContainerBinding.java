/*
 * Binds a container layout. bind looks up, in this order, a content ConstraintLayout, a header, a
 * footer and two divider views. The header and footer are each bound through their own binding
 * class as soon as they are found, so the header is bound before the footer is searched for.
 * Unlike some sibling bindings, the root is cast to ConstraintLayout only after the content
 * lookup. A missing child ends in a NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TripleImageTextBinding header;

    /**
     * bind fills this with the root view itself, not a looked-up child, so it and getRoot refer to
     * the same object.
     */
    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final ImageButtonBinding footer;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    private ContainerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TripleImageTextBinding header,
            @NonNull ConstraintLayout secondary,
            @NonNull ImageButtonBinding footer,
            @NonNull View dividerFirst,
            @NonNull View dividerSecond
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.header = header;
        this.secondaryLayout = secondary;
        this.footer = footer;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        // id holds the id searched last, so the failure message at the end names the first child
        // that was not found.
        int id = ViewIds.containerContent;

        final View contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            final ConstraintLayout bindContentLayout =
                    (ConstraintLayout) contentLayout;

            id = ViewIds.containerHeader; // header
            final View header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                // The nested bind runs on the found header view. Any exception it throws passes
                // straight out of this bind, before the footer is searched for.
                final TripleImageTextBinding bindHeader =
                        TripleImageTextBinding.bind(header);

                // No lookup happens here: the root is cast and reused, and id keeps the header id.
                // A root that is not a ConstraintLayout throws ClassCastException at this point.
                final ConstraintLayout secondaryLayout =
                        (ConstraintLayout) view;

                id = ViewIds.containerFooter; // footer

                final View footer = ViewBindings.findChildViewById(view, id);
                if (footer != null) {
                    final ImageButtonBinding bindFooter =
                            ImageButtonBinding.bind(footer);

                    id = ViewIds.containerDividerFirst; // dividerFirst

                    final View dividerFirst = ViewBindings.findChildViewById(view, id);
                    // The dividers are kept as plain View with no cast, so any view type carrying
                    // these ids is accepted.
                    if (dividerFirst != null) {
                        id = ViewIds.containerDividerSecond; // dividerSecond
                        final View dividerSecond = ViewBindings.findChildViewById(view, id);

                        if (dividerSecond != null) {
                            // The root is cast a second time for the root field, so root and
                            // secondaryLayout end up as the same object.
                            return new ContainerBinding(
                                    (ConstraintLayout) view,
                                    bindContentLayout,
                                    bindHeader,
                                    secondaryLayout,
                                    bindFooter,
                                    dividerFirst,
                                    dividerSecond
                            );
                        }
                    }
                }
            }
        }

        // Reached on the first null lookup; the resource name of the id still held in id is
        // appended to the text from StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(7095).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
