/*
 * Adds the home-title row to the overview as a side effect of construction. The constructor stores
 * the view model and at once hands it a one-item list under OverviewListItemType.HOME_TITLE, so
 * creating a binder is enough to add the row.
 */
package no.mivarex.minbank.features.overview;

import kotlin.collections.CollectionsKt;

import app.items.EpoxyCompose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class OverviewHomeTitleBinder {
    private final OverviewViewModel viewModel;

    public OverviewHomeTitleBinder(OverviewViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, StringLookup.get(13759));
        this.viewModel = viewModel;
        addHomeTitle();
    }

    private final EpoxyCompose createHomeTitleItem() {
        // Fixed item id homeTitle. The row's content is the lambda from
        // HomeTitleViewKt.getEufemiaThemeLambda.
        return new EpoxyCompose("homeTitle", null, null, HomeTitleViewKt.getEufemiaThemeLambda());
    }

    private final void addHomeTitle() {
        this.viewModel.setItems(OverviewListItemType.HOME_TITLE, CollectionsKt.listOf(createHomeTitleItem()));
    }
}
