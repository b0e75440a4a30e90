/*
 * RecyclerView subclass offering only the single-argument Context constructor.
 */
package no.mivarex.minbank.features.tag;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class TagRecyclerView extends RecyclerView {

    public TagRecyclerView(Context context) {

        super(context);
    }
}
