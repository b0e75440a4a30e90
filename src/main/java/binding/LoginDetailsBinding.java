/*
 * Binds a login-details layout rooted in a ConstraintLayout to typed references for its sixteen
 * child views: an icon, a separator, a content LinearLayout, eleven text labels and two dividers.
 * bind resolves them one by one in exactly that order through nested null checks. It constructs
 * the holder only when all sixteen are present, and otherwise throws with the resource name of the
 * first id it could not find. The fields are public and final, so callers read the views directly
 * after binding, and getRoot hands back the bound root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class LoginDetailsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root is kept with its concrete ConstraintLayout type, which getRoot returns as a
     * covariant override of ViewBinding.getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final View separatorView;
    public final LinearLayout contentLayout;
    public final EufemiaTextView firstLabel;
    public final EufemiaTextView secondLabel;
    public final EufemiaTextView thirdLabel;
    public final EufemiaTextView fourthLabel;
    public final EufemiaTextView fifthLabel;
    public final EufemiaTextView sixthLabel;
    public final EufemiaTextView seventhLabel;
    public final EufemiaTextView eighthLabel;
    public final EufemiaTextView ninthLabel;
    public final EufemiaTextView tenthLabel;
    public final EufemiaTextView eleventhLabel;
    public final View dividerTop;
    public final View dividerBottom;

    /**
     * Private, so instances exist only through bind, and each one holds all sixteen children
     * non-null.
     */
    private LoginDetailsBinding(ConstraintLayout rootView, ImageView iconView, View separatorView,
            LinearLayout contentLayout, EufemiaTextView firstLabel, EufemiaTextView secondLabel,
            EufemiaTextView thirdLabel, EufemiaTextView fourthLabel, EufemiaTextView fifthLabel,
            EufemiaTextView sixthLabel, EufemiaTextView seventhLabel, EufemiaTextView eighthLabel,
            EufemiaTextView ninthLabel, EufemiaTextView tenthLabel, EufemiaTextView eleventhLabel, View dividerTop,
            View dividerBottom) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static LoginDetailsBinding bind(View rootView) {
        // The single id variable always names the lookup in progress. Because each assignment
        // comes before its lookup, after a null result it names exactly the missing view. For
        // example, if the fifth label is absent, id equals ViewIds.fifthLabel at the throw, and
        // none of the later ids are looked up.
        int id = ViewIds.detailsIcon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = ViewIds.detailsSeparator;
            // The separator and both dividers are fetched as plain View with no cast, so any view
            // type at those ids is accepted. Every other lookup casts and throws
            // ClassCastException if the found view has another type.
            View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorView != null) {
                id = ViewIds.detailsContent;
                // Lookups search below rootView, not inside contentLayout, so a label nested in
                // this LinearLayout is still found from the root.
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // The eleven labels are checked strictly from first to eleventh. Reordering
                    // these blocks changes which id is reported when several views are missing,
                    // but not the result when all are present.
                    id = ViewIds.firstLabel;
                    EufemiaTextView firstLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = ViewIds.secondLabel;
                        EufemiaTextView secondLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            id = ViewIds.thirdLabel;
                            EufemiaTextView thirdLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (thirdLabel != null) {
                                id = ViewIds.fourthLabel;
                                EufemiaTextView fourthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (fourthLabel != null) {
                                    id = ViewIds.fifthLabel;
                                    EufemiaTextView fifthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (fifthLabel != null) {
                                        id = ViewIds.sixthLabel;
                                        EufemiaTextView sixthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (sixthLabel != null) {
                                            id = ViewIds.seventhLabel;
                                            EufemiaTextView seventhLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (seventhLabel != null) {
                                                id = ViewIds.eighthLabel;
                                                EufemiaTextView eighthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (eighthLabel != null) {
                                                    id = ViewIds.ninthLabel;
                                                    EufemiaTextView ninthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (ninthLabel != null) {
                                                        id = ViewIds.tenthLabel;
                                                        EufemiaTextView tenthLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (tenthLabel != null) {
                                                            id = ViewIds.eleventhLabel;
                                                            EufemiaTextView eleventhLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (eleventhLabel != null) {
                                                                // The two dividers are checked last, so a layout
                                                                // missing a divider still gets all labels resolved
                                                                // before failing.
                                                                id = ViewIds.detailsDividerTop;
                                                                View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (dividerTop != null) {
                                                                    id = ViewIds.detailsDividerBottom;
                                                                    View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (dividerBottom != null) {
                                                                        // The root cast runs only after all sixteen children
                                                                        // were found; a root that is not a ConstraintLayout
                                                                        // fails here with ClassCastException.
                                                                        return new LoginDetailsBinding(
                                                                                (ConstraintLayout) rootView, iconView,
                                                                                separatorView, contentLayout,
                                                                                firstLabel, secondLabel, thirdLabel,
                                                                                fourthLabel, fifthLabel, sixthLabel,
                                                                                seventhLabel, eighthLabel, ninthLabel,
                                                                                tenthLabel, eleventhLabel, dividerTop,
                                                                                dividerBottom);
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
                }
            }
        }
        // Reached only when one of the sixteen lookups returned null. The id still set from that
        // step is turned into its resource name and appended to the looked-up message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(9627).concat(resourceName));
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
