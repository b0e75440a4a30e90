/*
 * Member-injection helper that assigns the given shared preferences straight to the rating bottom
 * sheet fragment's field.
 */
package app.rating;

import android.content.SharedPreferences;

import no.mivarex.minbank.features.rating.RatingBottomSheetFragment;

public abstract class RatingBottomSheetInjections {
    public static void injectPreferences(RatingBottomSheetFragment ratingBottomSheetFragment, SharedPreferences preferences) {
        ratingBottomSheetFragment.sharedPreferences = preferences;
    }
}
