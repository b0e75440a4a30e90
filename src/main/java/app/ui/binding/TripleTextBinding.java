/*
 * Binds a ConstraintLayout with three EufemiaTextViews for title, subtitle and value. bind
 * resolves them by id in that order and stops at the first one it cannot find. It then either
 * throws with that id's resource name or returns a binding holding all three.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class TripleTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final EufemiaTextView valueText;

  private TripleTextBinding(ConstraintLayout rootView, EufemiaTextView titleText,
      EufemiaTextView subtitleText, EufemiaTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is assigned before each search so that a break leaves it naming the failed lookup. If
   * triple_value_text alone is missing, for example, the first two lookups succeed and the message
   * names triple_value_text.
   */
  public static TripleTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.triple_title_text;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.triple_subtitle_text;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.triple_value_text;
      EufemiaTextView valueText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three texts are found.
      return new TripleTextBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText);
    }
    // The message is the StringLookup entry for this class's index, followed by the failing id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(7147).concat(missingId));
  }
}
