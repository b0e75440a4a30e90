/*
 * Binds a CoordinatorLayout made of two included sections, a header and a body, each wrapped in
 * its own binding rather than exposed as a raw view. bind finds each section by id and binds it at
 * once. It throws naming the id of the first section view it cannot find.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ToolbarSectionBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final ActionButtonsBinding bodySection;

  public final AppBarBinding headerSection;

  private ToolbarSectionBinding(CoordinatorLayout root, AppBarBinding headerSection,
      ActionButtonsBinding bodySection) {
    this.root = root;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ToolbarSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      AppBarBinding headerSectionBinding = AppBarBinding.bind(headerSection);
      id = R.id.body_section;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      // Only the section's own absence is reported here; a section that exists but lacks its inner
      // views fails inside ActionButtonsBinding.bind instead.
      ActionButtonsBinding bodySectionBinding = ActionButtonsBinding.bind(bodySection);
      return new ToolbarSectionBinding((CoordinatorLayout) rootView, headerSectionBinding, bodySectionBinding);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(9850).concat(resourceName));
  }
}
