/*
 * Binds the main screen, rooted in a ConstraintLayout, and builds three nested bindings: a toolbar
 * include, an app-bar header and an app-bar title. Each one is found as a View by id and passed to
 * its own binding's bind. The other children are resolved directly, and any missing id raises a
 * NullPointerException naming that resource. The nested binds run inline, so a child missing
 * inside a section is reported by that nested binding with its own message prefix, and binding
 * stops there.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Built by AppBarHeaderBinding.bind, which casts the included view to EufemiaAppBarLayout, so
   * the header include must have that root type.
   */
  @NonNull
  public final AppBarHeaderBinding headerSection;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * AppBarTitleBinding.bind likewise casts the included view to EufemiaAppBarLayout, so the title
   * include must have that root type.
   */
  @NonNull
  public final AppBarTitleBinding titleSection;

  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarBinding sectionInclude;

  private MainPageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EufemiaButton actionButton, @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppBarHeaderBinding headerSection,
      @NonNull final AppBarTitleBinding titleSection,
      @NonNull final LinearLayout contentContainer, @NonNull final EufemiaProgressBar progressBar,
      @NonNull final RecyclerView recyclerView, @NonNull final View divider,
      @NonNull final ToolbarBinding sectionInclude) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerSection = headerSection;
    this.titleSection = titleSection;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.sectionInclude = sectionInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding bind(@NonNull final View rootView) {
    // The toolbar include is resolved and bound first, so an error in it is reported before any
    // other missing view.
    final View sectionIncludeView = ViewBindings.findChildViewById(rootView, R.id.sectionInclude);
    if (sectionIncludeView == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.sectionInclude));
      throw new NullPointerException(missingId);
    }
    final ToolbarBinding sectionInclude = ToolbarBinding.bind(sectionIncludeView);

    final EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.actionButton));
      throw new NullPointerException(missingId);
    }

    // The root is cast after the toolbar and action-button checks. A root that is not a
    // ConstraintLayout throws ClassCastException here.
    final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    final View headerSectionView = ViewBindings.findChildViewById(rootView, R.id.headerSection);
    if (headerSectionView == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.headerSection));
      throw new NullPointerException(missingId);
    }
    // A failure inside the header surfaces from this call, with the header binding's message
    // prefix rather than this class's.
    final AppBarHeaderBinding headerSection = AppBarHeaderBinding.bind(headerSectionView);

    final View titleSectionView = ViewBindings.findChildViewById(rootView, R.id.titleSection);
    if (titleSectionView == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.titleSection));
      throw new NullPointerException(missingId);
    }
    // A failure inside the title section surfaces from this call, and the contentContainer,
    // progress bar, recycler and divider are then never checked.
    final AppBarTitleBinding titleSection = AppBarTitleBinding.bind(titleSectionView);

    final LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
    if (contentContainer == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.contentContainer));
      throw new NullPointerException(missingId);
    }

    // Shares the progressBar id with ListPageBinding. The lookup is limited to the views under
    // this root.
    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.progressBar));
      throw new NullPointerException(missingId);
    }

    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.mainRecyclerView);
    if (recyclerView == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.mainRecyclerView));
      throw new NullPointerException(missingId);
    }

    final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      final String missingId = StringLookup.get(13056).concat(rootView.getResources().getResourceName(R.id.divider));
      throw new NullPointerException(missingId);
    }

    // The two section bindings come before contentContainer and the toolbar binding comes last,
    // matching the constructor's positions.
    return new MainPageBinding((ConstraintLayout) rootView, actionButton, contentLayout, headerSection, titleSection, contentContainer, progressBar, recyclerView, divider, sectionInclude);
  }
}
