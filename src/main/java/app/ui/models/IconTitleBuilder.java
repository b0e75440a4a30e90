/*
 * Fluent setter contract for grid items covering an icon, icon ids, a span-size callback and a
 * title.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyModel;

public interface IconTitleBuilder {
    IconTitleBuilder icon(Integer num);

    IconTitleBuilder iconIds(Number... numberArr);

    IconTitleBuilder clickHandler(EpoxyModel.SpanSizeOverrideCallback callback);

    IconTitleBuilder title(String str);
}
