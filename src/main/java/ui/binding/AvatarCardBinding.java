/*
 * Gives typed access to a card layout, rooted in a LinearLayout, that shows an avatar, a name, a
 * detail line and two buttons. bind checks the five children by id in the order avatar, primary
 * button, secondary button, name, detail. It throws a NullPointerException whose message ends with
 * the resource name of the first missing child. The root is cast only after all children are
 * found, so a wrong root type shows up as ClassCastException only when every child exists.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final EufemiaTextView detailText;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final EufemiaTextView nameText;

  /**
   * The buttons come before the text views in this signature. Both pairs share a type, so bind
   * must pass arguments in exactly this order, because a swap would compile and cross the fields.
   */
  private AvatarCardBinding(@NonNull final LinearLayout rootView,
      @NonNull final AvatarView avatarView, @NonNull final EufemiaButton primaryButton,
      @NonNull final EufemiaButton secondaryButton, @NonNull final EufemiaTextView nameText,
      @NonNull final EufemiaTextView detailText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull final View rootView) {
    final AvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatarView);
    if (avatarView == null) {
      // The text joins a StringLookup prefix with the package-qualified resource name from
      // getResourceName, so the log names the absent id directly.
      final String missingId = StringLookup.get(12285).concat(rootView.getResources().getResourceName(R.id.avatarView));
      throw new NullPointerException(missingId);
    }

    final EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    if (primaryButton == null) {
      final String missingId = StringLookup.get(12285).concat(rootView.getResources().getResourceName(R.id.primaryButton));
      throw new NullPointerException(missingId);
    }

    final EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
    if (secondaryButton == null) {
      final String missingId = StringLookup.get(12285).concat(rootView.getResources().getResourceName(R.id.secondaryButton));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
    if (nameText == null) {
      final String missingId = StringLookup.get(12285).concat(rootView.getResources().getResourceName(R.id.nameText));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
    if (detailText == null) {
      final String missingId = StringLookup.get(12285).concat(rootView.getResources().getResourceName(R.id.detailText));
      throw new NullPointerException(missingId);
    }

    // Unlike the app-bar bindings, this class casts the root last, after all the lookups have
    // succeeded.
    return new AvatarCardBinding((LinearLayout) rootView, avatarView, primaryButton, secondaryButton,
        nameText, detailText);
  }
}
