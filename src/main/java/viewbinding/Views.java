package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child lookup the hand-written bindings share: a missing child throws with its resource name.
 */
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }
}
