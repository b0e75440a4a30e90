/*
 * Reuses one inflated label view for three models bound one after another, unbinding between them
 * as a recycling list does. Each bind must overwrite the previous text. A message of a single
 * space must hide the label instead of showing blank text. The label is looked up once before any
 * bind, so every check reads the same recycled view.
 */
package app.ui.models;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Collections;

import no.mivarex.minbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text label row, bound into a row the list recycles from another label. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFailureModelTest {
    @Test
    public void aRecycledLabelShowsTheTextOfTheModelBoundToIt() {
        NetworkFailureModel first = new NetworkFailureModel().message("No connection");
        // Each model gets its own id, as models shown in one list need.
        first.id(1);
        NetworkFailureModel second = new NetworkFailureModel().message("Try again later");
        second.id(2);
        NetworkFailureModel blank = new NetworkFailureModel().message(" ");
        blank.id(3);

        // The app's theme, as its activities have it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Eufemia);
        FrameLayout list = new FrameLayout(context);
        View item = first.buildView(list);
        list.addView(item);
        EpoxyViewHolder holder = new EpoxyViewHolder(list, item, false);
        // This reference is taken once, so the text checks pass only if each bind writes into this
        // same TextView rather than a new one.
        TextView label = item.findViewById(app.constants2.ViewIds.textView);

        holder.bind(first, null, Collections.emptyList(), 0);
        assertEquals("No connection", label.getText().toString());

        holder.unbind();
        holder.bind(second, null, Collections.emptyList(), 0);
        assertEquals("Try again later", label.getText().toString());

        holder.unbind();
        holder.bind(blank, null, Collections.emptyList(), 0);
        // A single space must count as no message and give GONE, so a check that only tests for an
        // empty string would not hide the label here.
        assertEquals(View.GONE, label.getVisibility());
    }
}
