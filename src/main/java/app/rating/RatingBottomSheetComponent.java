/*
 * Component contract that injects dependencies into the rating bottom sheet fragment.
 */
package app.rating;

import no.mivarex.minbank.features.rating.RatingBottomSheetFragment;

public interface RatingBottomSheetComponent {
    void inject(RatingBottomSheetFragment fragment);
}
