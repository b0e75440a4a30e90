/*
 * Declares a chainable builder whose setters each return the builder. They take a border inset,
 * numeric ids, a callback typed as SpanSizeOverrideCallback and a margin resource.
 */
package app.epoxy;

import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

public interface HeaderBorderModelBuilder {
    HeaderBorderModelBuilder borderInset(BorderInset borderInset);
    HeaderBorderModelBuilder setIds(Number... ids);
    HeaderBorderModelBuilder onClickListener(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback onClickListener);
    HeaderBorderModelBuilder verticalMarginRes(Integer verticalMarginRes);
}
