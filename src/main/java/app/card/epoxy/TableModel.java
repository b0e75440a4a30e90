/*
 * Holds a required title, a required raw List of table items and an optional BorderInset. It
 * defines no equals, hashCode or toString of its own, so those are inherited from CarouselDefaults
 * or Object.
 */
package app.card.epoxy;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class TableModel extends CarouselDefaults {
    private final BorderInset borderInset;
    private final List tableItems;
    private final String title;

    public TableModel(String title, List tableItems, BorderInset borderInset) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(12602));
        Intrinsics.checkNotNullParameter(tableItems, "tableItems");
        this.title = title;
        this.tableItems = tableItems;
        // borderInset is not null-checked and may be null.
        this.borderInset = borderInset;
    }

    public final BorderInset getBorderInset() {
        return this.borderInset;
    }

    public final List getTableItems() {
        return this.tableItems;
    }
}
