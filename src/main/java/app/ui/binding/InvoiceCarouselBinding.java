/*
 * Binds a carousel layout to its invoice carousel and pager indicator, with the root itself reused
 * as contentLayout. bind casts the root to ConstraintLayout first, then looks up the carousel id
 * and the indicator id beneath it. It returns an instance only when both are found, and otherwise
 * throws a NullPointerException whose message ends with the missing id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.minbank.common.view.widgets.IndefinitePagerIndicator;
import no.mivarex.minbank.core.epoxy.views.InvoiceCarousel;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class InvoiceCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InvoiceCarousel invoiceCarousel;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  private InvoiceCarouselBinding(@NonNull final ConstraintLayout root,
                                 @NonNull final ConstraintLayout contentLayout,
                                 @NonNull final InvoiceCarousel invoiceCarousel,
                                 @NonNull final IndefinitePagerIndicator pagerIndicator) {
    this.rootView = root;
    this.contentLayout = contentLayout;
    this.invoiceCarousel = invoiceCarousel;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceCarouselBinding bind(@NonNull final View rootView) {
    final ConstraintLayout contentLayout;
    // Casting before the lookups makes a root of the wrong type fail with ClassCastException
    // before either child is searched for.
    contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.invoiceCarousel;
      final InvoiceCarousel invoiceCarousel = (InvoiceCarousel) ViewBindings.findChildViewById(rootView, id);
      if (invoiceCarousel == null) {
        break missingId;
      }

      id = ViewIds.invoicePagerIndicator;
      // Reached only after the carousel was found, so when both views are absent the carousel id
      // is the one reported.
      final IndefinitePagerIndicator pagerIndicator = (IndefinitePagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and contentLayout refer to the same view.
      return new InvoiceCarouselBinding(contentLayout, contentLayout, invoiceCarousel, pagerIndicator);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14343).concat(rootView.getResources().getResourceName(id)));
  }
}
