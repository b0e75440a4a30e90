/*
 * Binds a page layout rooted in a CoordinatorLayout: a content frame plus a header and a footer
 * that are each bound by their own binding class. bind finds the three children by id and passes
 * the header view to AppBarListBinding2.bind and the footer view to ActionButtonsBinding.bind. A
 * failure inside those nested binds therefore surfaces from this call too.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class FramedPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppBarListBinding2 headerBinding;

  @NonNull
  public final ActionButtonsBinding footerBinding;

  private FramedPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppBarListBinding2 headerBinding,
      @NonNull ActionButtonsBinding footerBinding) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the missing child. For
    // example, a page lacking the footer exits with id equal to ResourceIds.footer, and the
    // message ends with that resource's name.
    int id;
    missingId: {
      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.header;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppBarListBinding2 headerBinding = AppBarListBinding2.bind(header);

      id = ResourceIds.footer;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ActionButtonsBinding footerBinding = ActionButtonsBinding.bind(footer);

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-id error.
      return new FramedPageBinding((CoordinatorLayout) rootView, contentFrame, headerBinding, footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3203).concat(missingId));
  }
}
