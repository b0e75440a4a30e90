/*
 * Binds a ConstraintLayout form with two containers, two text inputs, a clear button, three icons,
 * a spinner, a label and a divider. bind casts the root first, then checks each child in a fixed
 * order and throws a NullPointerException naming the first missing one. The private constructor
 * puts each view into two sets of final fields, the generic names and a second set of names. Both
 * names then refer to the same view objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class FormBinding implements ViewBinding {
    /**
     * Not looked up: it holds the root itself, as does clContainer.
     */
    public final ConstraintLayout containerOne;
    /**
     * Holds the view with id ViewIds.container3, while containerTwo holds ViewIds.container2.
     */
    public final ConstraintLayout containerThree;
    public final ConstraintLayout containerTwo;
    public final View divider;
    public final ImageButton clearButton;
    public final EufemiaEditText inputOne;
    public final EufemiaEditText inputTwo;
    public final EufemiaTextView labelText;
    public final ImageView iconOne;
    public final ImageView iconThree;
    /**
     * iconThree and divider are the only views with no counterpart in the second set of names.
     */
    public final ImageView iconTwo;
    /**
     * Returned by getRoot; it is the same view as containerOne and clContainer.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatSpinner spinner;

    /**
     * Expects the root of the inflated layout, and searches for children only beneath it.
     */
    public static FormBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) view;
        // Lookups follow the order container2, container3, inputOne, inputTwo, clearButton,
        // iconOne, iconTwo, iconThree, spinner, labelText, divider; the first that returns null
        // decides the error.
        int i = ViewIds.container2;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            int i2 = ViewIds.container3;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
            if (constraintLayout2 != null) {
                int i3 = ViewIds.inputOne;
                EufemiaEditText eufemiaEditText = (EufemiaEditText) ViewBindings.findChildViewById(view, i3);
                if (eufemiaEditText != null) {
                    int i4 = ViewIds.inputTwo;
                    EufemiaEditText eufemiaEditText2 = (EufemiaEditText) ViewBindings.findChildViewById(view, i4);
                    if (eufemiaEditText2 != null) {
                        int i5 = ViewIds.clearButton;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i5);
                        if (imageButton != null) {
                            int i6 = ViewIds.iconOne;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i6);
                            if (imageView != null) {
                                int i7 = ViewIds.iconTwo;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i7);
                                if (imageView2 != null) {
                                    int i8 = ViewIds.iconThree;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i8);
                                    if (imageView3 != null) {
                                        int i9 = ViewIds.spinner;
                                        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, i9);
                                        if (appCompatSpinner != null) {
                                            int i10 = ViewIds.labelText;
                                            EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i10);
                                            if (eufemiaTextView != null) {
                                                // i is reused for the divider id, so a missing
                                                // divider reaches the throw with i already naming
                                                // it.
                                                i = ViewIds.divider;
                                                View dividerView = ViewBindings.findChildViewById(view, i);
                                                if (dividerView != null) {
                                                    // The root is passed twice, once as the root and
                                                    // once as the first container.
                                                    return new FormBinding(rootConstraintLayout, rootConstraintLayout, constraintLayout, constraintLayout2, eufemiaEditText, eufemiaEditText2, imageButton, imageView, imageView2, imageView3, appCompatSpinner, eufemiaTextView, dividerView);
                                                }
                                            } else {
                                                // Each else sets i to the id whose lookup failed, so
                                                // the shared message names that view. For example, a
                                                // missing spinner sets i to i9.
                                                i = i10;
                                            }
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Single exit for all failures; if container2 is missing, i was never changed and still
        // holds its id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10634).concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are positional: root, first container, second, third, the two inputs, clear
     * button, three icons, spinner, label, divider.
     */
    private FormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, EufemiaEditText eufemiaEditText, EufemiaEditText eufemiaEditText2, ImageButton imageButton, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatSpinner appCompatSpinner, EufemiaTextView eufemiaTextView, View view) {
        this.rootLayout = constraintLayout;
        this.containerOne = constraintLayout2;
        this.containerTwo = constraintLayout3;
        this.containerThree = constraintLayout4;
        this.inputOne = eufemiaEditText;
        this.inputTwo = eufemiaEditText2;
        this.clearButton = imageButton;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.spinner = appCompatSpinner;
        this.labelText = eufemiaTextView;
        this.divider = view;
        // The second set of names is assigned from the same arguments, so each pair of fields
        // holds a reference to one and the same view.
        this.clContainer = constraintLayout2;
        this.clCurrencyFrom = constraintLayout3;
        this.clCurrencyTo = constraintLayout4;
        this.etCurrencyFrom = eufemiaEditText;
        this.etCurrencyTo = eufemiaEditText2;
        this.ibSwap = imageButton;
        this.ivCurrencyFrom = imageView;
        this.ivCurrencyTo = imageView2;
        this.spCurrencyFrom = appCompatSpinner;
        this.tvCurrencyTo = eufemiaTextView;
    }

    // The currency converter's names for the same views (CurrencyConverterModel.Holder reads
    // these): the root, the from and to containers, inputs and icons, the swap button, the
    // from-currency spinner and the to-currency's name.
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clCurrencyFrom;
    public final ConstraintLayout clCurrencyTo;
    public final EufemiaEditText etCurrencyFrom;
    public final EufemiaEditText etCurrencyTo;
    public final ImageButton ibSwap;
    public final ImageView ivCurrencyFrom;
    public final ImageView ivCurrencyTo;
    public final AppCompatSpinner spCurrencyFrom;
    public final EufemiaTextView tvCurrencyTo;
}
