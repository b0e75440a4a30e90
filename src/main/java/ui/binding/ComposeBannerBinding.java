/*
 * Binds a ConstraintLayout banner holding a button and a Compose view, and can inflate that layout
 * itself. inflate creates the view, optionally attaches it, then hands it to bind, which fails on
 * the first of the two child ids it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ComposeBannerBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final EufemiaButton button;

  public final ComposeView composeView;

  private ComposeBannerBinding(ConstraintLayout root, EufemiaButton button,
      ComposeView composeView) {
    this.root = root;
    this.button = button;
    this.composeView = composeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ComposeBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_button;
      EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      return new ComposeBannerBinding((ConstraintLayout) rootView, button, composeView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10277).concat(resourceName));
  }

  public static ComposeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root itself; parent is
    // still passed so the inflater can generate layout params for it. Attaching is done by hand
    // afterward, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.compose_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
