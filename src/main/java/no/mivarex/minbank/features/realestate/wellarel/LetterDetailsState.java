/*
 * Models the letter-details screen as one of three immutable states: loading, fetched or failed.
 * Each holds a non-null item list and answers the same three questions: whether the FAB menu
 * shows, whether the blocking loader shows, and which top section to render. Only the fetched
 * state stores its own flags. The failed and loading states call the static helpers in
 * LetterDetailsStateDefaults, which answer false for both flags, and the loading state also takes
 * its top section from there. Each state defines equals, hashCode and toString over its own
 * fields, so two states built from equal values compare equal.
 */
package no.mivarex.minbank.features.realestate.wellarel;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Callers can read the three members below without knowing the concrete state; getItemList is
 * declared only on the implementing classes, so reaching the items needs a cast to one of them.
 */
public interface LetterDetailsState {
    boolean isFabMenuVisible();

    boolean isBlockingLoadingVisible();

    WellaRelState getTopSection();

    /**
     * Static helpers stand in for shared defaults; each takes the calling state but none of them
     * reads it, so the result is the same for every state passed in.
     */
    public static abstract class LetterDetailsStateDefaults {

        public static boolean defaultBlockingLoadingVisible(LetterDetailsState letterDetailsState) {
            return false;
        }

        public static boolean defaultFabMenuVisible(LetterDetailsState letterDetailsState) {
            return false;
        }

        /**
         * The top section comes from WellaRelState's companion, so a loading state shows whatever
         * that default is rather than a value of its own.
         */
        public static WellaRelState defaultTopSection(LetterDetailsState letterDetailsState) {
            return WellaRelState.Companion.getDefaultTopSection();
        }
    }

    /**
     * Keeps an item list and a top section, both required non-null; its two flags always come back
     * false from the defaults.
     */
    public  final class LetterDetailsFailedState implements LetterDetailsState {
        private final List itemList;
        private final WellaRelState topSection;

        public LetterDetailsFailedState( List itemList,
                                          WellaRelState wellaRelState) {
            // Both checks run before any field is set, so a null argument throws and no half-built
            // state escapes.
            Intrinsics.checkNotNullParameter(itemList, StringLookup.get(10328));
            Intrinsics.checkNotNullParameter(wellaRelState, "topSection");
            this.itemList = itemList;
            this.topSection = wellaRelState;
        }

        @Override
        public boolean isFabMenuVisible() {
            return LetterDetailsState.LetterDetailsStateDefaults.defaultFabMenuVisible(this);
        }

        @Override
        public boolean isBlockingLoadingVisible() {
            return LetterDetailsState.LetterDetailsStateDefaults.defaultBlockingLoadingVisible(this);
        }

        @Override
        public WellaRelState getTopSection() {
            return this.topSection;
        }

        public final List<CarouselDefaults> getItemList() {
            return this.itemList;
        }

        public boolean equals( Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof LetterDetailsState.LetterDetailsFailedState)) {
                return false;
            }
            LetterDetailsState.LetterDetailsFailedState letterDetailsFailedState = ( LetterDetailsState.LetterDetailsFailedState) otherObject;
            if (!Intrinsics.areEqual(this.itemList, letterDetailsFailedState.itemList)) {
                return false;
            }
            // Item lists are compared by equals, which for a standard List means element by
            // element, and then the top sections are compared by their own equals.
            return Intrinsics.areEqual(this.topSection, letterDetailsFailedState.topSection);
        }

        public int hashCode() {
            // Example: an item list hashing to 2 and a top section hashing to 5 give 2 * 31 + 5 =
            // 67.
            return this.topSection.hashCode() + (this.itemList.hashCode() * 31);
        }

        public String toString() {
            return "LetterDetailsFailed(itemList=" + this.itemList + ", topSection=" + this.topSection + ")";
        }
    }

    /**
     * The only state whose FAB-menu and blocking-loader flags are set by the caller; both are
     * stored as given and returned unchanged.
     */
    public  final class LetterDetailsFetchedState implements LetterDetailsState {
        private final List itemList;
        private final WellaRelState topSection;
        private final boolean fabMenuVisible;
        private final boolean blockingLoadingVisible;

        public LetterDetailsFetchedState( List itemList,
                                        WellaRelState wellaRelState,
                                        boolean fabMenuVisible,
                                        boolean blockingLoadingVisible) {
            Intrinsics.checkNotNullParameter(itemList, StringLookup.get(10335));
            Intrinsics.checkNotNullParameter(wellaRelState, "topSection");
            this.itemList = itemList;
            this.topSection = wellaRelState;
            this.fabMenuVisible = fabMenuVisible;
            this.blockingLoadingVisible = blockingLoadingVisible;
        }

        @Override
        public boolean isFabMenuVisible() {
            return this.fabMenuVisible;
        }

        @Override
        public boolean isBlockingLoadingVisible() {
            return this.blockingLoadingVisible;
        }

        @Override
        public WellaRelState getTopSection() {
            return this.topSection;
        }

        public final List<CarouselDefaults> getItemList() {
            return this.itemList;
        }

        public boolean equals( Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof LetterDetailsState.LetterDetailsFetchedState)) {
                return false;
            }
            LetterDetailsState.LetterDetailsFetchedState letterDetailsFetchedState = ( LetterDetailsState.LetterDetailsFetchedState) otherObject;
            if (!Intrinsics.areEqual(this.itemList, letterDetailsFetchedState.itemList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topSection, letterDetailsFetchedState.topSection)) {
                return false;
            }
            if (this.fabMenuVisible != letterDetailsFetchedState.fabMenuVisible) {
                return false;
            }
            // All four fields must match; the two flags are compared as plain booleans after the
            // list and top section.
            return this.blockingLoadingVisible == letterDetailsFetchedState.blockingLoadingVisible;
        }

        /**
         * Folds the fields in declaration order with factor 31, counting a true flag as 1 and
         * false as 0. Example: list hash 1, top section hash 2, FAB menu shown, loader hidden: (1
         * * 31 + 2) * 31 = 1023, plus 1 is 1024, times 31 is 31744, plus 0 gives 31744.
         */
        public int hashCode() {
            int hashCode = ((this.itemList.hashCode() * 31) + this.topSection.hashCode()) * 31;
            boolean fabMenuVisible = this.fabMenuVisible;
            int blockingLoadingBit = 1;
            int fabMenuBit = (fabMenuVisible ? 1 : 0);
            int partialHash = (hashCode + fabMenuBit) * 31;
            boolean blockingLoadingVisible = this.blockingLoadingVisible;
            if (!blockingLoadingVisible) {
                blockingLoadingBit = 0;
            }
            return partialHash + blockingLoadingBit;
        }

        public String toString() {
            return "LetterDetailsFetched(itemList=" + this.itemList + ", topSection=" + this.topSection + ", fabMenuVisible=" + this.fabMenuVisible
                    + ", blockingLoadingVisible=" + this.blockingLoadingVisible + ")";
        }
    }

    /**
     * Holds only the item list; both flags come back false and the top section is the shared
     * default, so equality and hashing look at the list alone.
     */
    public  final class LetterDetailsLoadingState implements LetterDetailsState {
        private final List itemList;

        public LetterDetailsLoadingState( List itemList) {
            Intrinsics.checkNotNullParameter(itemList, StringLookup.get(10252));
            this.itemList = itemList;
        }

        @Override
        public boolean isFabMenuVisible() {
            return LetterDetailsState.LetterDetailsStateDefaults.defaultFabMenuVisible(this);
        }

        @Override
        public boolean isBlockingLoadingVisible() {
            return LetterDetailsState.LetterDetailsStateDefaults.defaultBlockingLoadingVisible(this);
        }

        @Override
        public WellaRelState getTopSection() {
            return LetterDetailsState.LetterDetailsStateDefaults.defaultTopSection(this);
        }

        public final List<CarouselDefaults> getItemList() {
            return this.itemList;
        }

        public boolean equals( Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof LetterDetailsState.LetterDetailsLoadingState)) {
                return false;
            }
            return Intrinsics.areEqual(this.itemList, (( LetterDetailsState.LetterDetailsLoadingState) otherObject).itemList);
        }

        public int hashCode() {
            return this.itemList.hashCode();
        }

        public String toString() {
            return "Loading(itemList=" + this.itemList + ")";
        }
    }
}
