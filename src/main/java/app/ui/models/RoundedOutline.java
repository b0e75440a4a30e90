/*
 * Outline provider that gives a view a rounded rectangle over its full current width and height,
 * with one fixed corner radius.
 */
package app.ui.models;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutline extends ViewOutlineProvider {

    final float radius;

    RoundedOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
