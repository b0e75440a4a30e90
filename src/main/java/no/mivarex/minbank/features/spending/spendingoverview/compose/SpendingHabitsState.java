/*
 * Represents the spending-habits section as one of two immutable states that share a title: Habits
 * adds a list of top spending entries, and Empty holds only the title. Both constructors reject
 * null arguments through Intrinsics checks. Both classes define equality, hashing and text form
 * over their fields, so callers can compare states by value rather than identity.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface SpendingHabitsState {

    public String getHabitTitle();

    public final class Habits implements SpendingHabitsState {

        private final String habitTitle;

        /**
         * Raw List kept as the same reference passed to the constructor; getTopThreeSpending
         * exposes it typed as SpendingHabitDto, with no copy and no size check.
         */
        private final List topThreeSpending;

        public Habits(String habitTitle, List topThreeSpending) {
            // Throws if habitTitle is null, naming the parameter with a looked-up string; the list
            // is checked next under its literal name.
            Intrinsics.checkNotNullParameter(habitTitle, StringLookup.get(14744));
            Intrinsics.checkNotNullParameter(topThreeSpending, "topThreeSpending");
            this.habitTitle = habitTitle;
            this.topThreeSpending = topThreeSpending;
        }

        @Override
        public String getHabitTitle() {
            return this.habitTitle;
        }

        public final List<no.mivarex.minbank.models.dto.SpendingHabitDto> getTopThreeSpending() {
            return this.topThreeSpending;
        }

        /**
         * Two Habits are equal only when both the titles and the lists are equal; an Empty with
         * the same title is never equal to a Habits.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SpendingHabitsState.Habits)) {
                return false;
            }
            SpendingHabitsState.Habits habits = (SpendingHabitsState.Habits) other;
            if (!Intrinsics.areEqual(this.habitTitle, habits.habitTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topThreeSpending, habits.topThreeSpending)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Follows the usual 31-multiplier scheme: with a title hash of 2 and a list hash of 5
            // the result is 2 * 31 + 5 = 67, matching equals, which compares the same two fields.
            return ((this.habitTitle.hashCode() * 31) + this.topThreeSpending.hashCode());
        }

        @Override
        public String toString() {
            // For example, title "Food" and an empty list print as Habits(habitTitle=Food,
            // topThreeSpending=[]).
            return "Habits(habitTitle=" + this.habitTitle + ", topThreeSpending=" + this.topThreeSpending + ")";
        }
    }

    /**
     * State with a title and no spending list; equality, hash and text depend on the title alone.
     */
    public final class Empty implements SpendingHabitsState {

        private final String habitTitle;

        public Empty(String habitTitle) {
            Intrinsics.checkNotNullParameter(habitTitle, StringLookup.get(14737));
            this.habitTitle = habitTitle;
        }

        @Override
        public String getHabitTitle() {
            return this.habitTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test rejects Habits instances, even those with an equal title.
            if (!(other instanceof SpendingHabitsState.Empty)) {
                return false;
            }
            SpendingHabitsState.Empty empty = (SpendingHabitsState.Empty) other;
            if (!Intrinsics.areEqual(this.habitTitle, empty.habitTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the title's hash directly, which is consistent with equals comparing only the
            // title.
            return this.habitTitle.hashCode();
        }

        @Override
        public String toString() {
            return "Empty(habitTitle=" + this.habitTitle + ")";
        }
    }

}
