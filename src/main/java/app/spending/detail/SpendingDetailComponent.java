/*
 * Component contract that injects dependencies into the spending category detail fragment.
 */
package app.spending.detail;

import no.mivarex.minbank.features.spending.subcategories.SpendingMainCategoryDetailFragment;

public interface SpendingDetailComponent {
    void inject(SpendingMainCategoryDetailFragment fragment);
}
