/*
 * Binds a ConstraintLayout row with a status icon and three text views. bind first casts the root
 * and keeps it as the root field, then looks up statusIcon, txt_email, txt_instructions and
 * txt_status in turn. The first null result breaks out, and a NullPointerException is thrown with
 * that child's resource name. In a complete binding, rootView and root point at the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class TextRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A public alias of the root view; it holds the same reference as the private rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final EufemiaTextView txtEmail;

  @NonNull
  public final EufemiaTextView txtInstructions;

  @NonNull
  public final EufemiaTextView txtStatus;

  private TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView statusIcon, @NonNull EufemiaTextView txtEmail,
      @NonNull EufemiaTextView txtInstructions, @NonNull EufemiaTextView txtStatus) {
    this.rootView = rootView;
    this.root = root;
    this.statusIcon = statusIcon;
    this.txtEmail = txtEmail;
    this.txtInstructions = txtInstructions;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // The root has already been cast, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the first lookup.
    int id;
    missingId: {
      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EufemiaTextView txtEmail = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_instructions;
      EufemiaTextView txtInstructions = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txt_status;
      EufemiaTextView txtStatus = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new TextRowBinding((ConstraintLayout) rootView, root, statusIcon, txtEmail,
          txtInstructions, txtStatus);
    }
    // Example: with statusIcon and txt_email present but txt_instructions absent, the message ends
    // with the resource name for txt_instructions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(344).concat(missingId));
  }
}
