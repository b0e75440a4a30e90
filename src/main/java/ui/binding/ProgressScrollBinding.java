/*
 * Binds a ConstraintLayout screen with two buttons, a progress bar, two icons, a LinearLayout
 * container, a ScrollView, a title and a subtitle. bind resolves the nine children by id in one
 * fixed order, reuses the root as the content layout, and builds the binding only after all are
 * found. The first lookup that returns null stops the sequence, and its resource name is appended
 * to a looked-up message in the NullPointerException. Callers pass a root that is already
 * inflated, since nothing here inflates the layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ProgressScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  private ProgressScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton primaryButton, @NonNull EufemiaButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull EufemiaProgressBar progressBar,
      @NonNull ImageView icon, @NonNull ImageView secondIcon, @NonNull LinearLayout container,
      @NonNull ScrollView scrollView, @NonNull EufemiaTextView title,
      @NonNull EufemiaTextView subtitle) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.container = container;
    this.scrollView = scrollView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScrollBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.progressScrollPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // contentLayout is the root cast, so it and getRoot() are the same object and no id exists
      // for it. A root of another type fails here with ClassCastException once both buttons are
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.progressScrollProgressBar;
      EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The container and the scroll view are each found by their own id below the root. bind does
      // not check how they nest.
      id = ResourceIds.progressScrollContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.progressScrollSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; the earlier cast has already proven
      // its type.
      return new ProgressScrollBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentLayout, progressBar, icon, secondIcon, container, scrollView, title, subtitle);
    }
    // id is the last one assigned before the break. If both the second icon and the title are
    // missing, only the second icon's resource name is reported, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11939).concat(missingId));
  }
}
