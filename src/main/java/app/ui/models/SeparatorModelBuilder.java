/*
 * Declares setters for a separator model's ids, layout resource and SpanSizeOverrideCallback,
 * which sets how many grid spans the item takes.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Chained setters of SeparatorModel2; each returns the builder.
 */
public interface SeparatorModelBuilder {
    SeparatorModelBuilder id(long id);
    SeparatorModelBuilder setKey(CharSequence key);
    SeparatorModelBuilder setIds(Number... ids);
    SeparatorModelBuilder setLayoutRes(int layoutRes);
    SeparatorModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
