/*
 * Models the cards in the home balance carousel as three variants: an error card with texts and a
 * button callback, a card holding a list of per-page prediction states, and an empty placeholder.
 * Each card exposes a key and a page count, and every variant delegates getCount to
 * CardCounts.count, which decides by runtime type. Error and prediction cards have value equality
 * over all their fields, including their click callbacks. The placeholder keeps identity equality.
 */
package no.mivarex.minbank.features.homecarouselcards;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface HomeCarouselCard {

    /**
     * Error variant: all five constructor arguments are required, and a null one throws before any
     * field is set.
     */
    final class ErrorCard implements HomeCarouselCard {
        private final String key;
        private final String topMessage;
        private final String title;
        private final String message;
        private final String buttonText;
        private final Function0 onClick;

        public ErrorCard(String topMessage, String title, String message, String buttonText, Function0 onClick) {
            Intrinsics.checkNotNullParameter(topMessage, StringLookup.get(2560));
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.topMessage = topMessage;
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
            this.onClick = onClick;
            // The key is a fixed literal, so two error cards with different texts still share one
            // key, unlike equals, which compares every field.
            this.key = "ralriNexErrorCardKey";
        }

        @Override
        public int getCount() {
            return HomeCarouselCard.CardCounts.count(this);
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final String getMessage() {
            return this.message;
        }

        public final Function0<kotlin.Unit> getOnClick() {
            return this.onClick;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTopMessage() {
            return this.topMessage;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorCard)) {
                return false;
            }
            ErrorCard other2 = (ErrorCard) other;
            if (!Intrinsics.areEqual(this.topMessage, other2.topMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other2.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, other2.message)) {
                return false;
            }
            // The callback is part of equality, so two cards with identical texts but separately
            // created lambdas are unequal unless the lambda type defines its own equals.
            return Intrinsics.areEqual(this.buttonText, other2.buttonText) && Intrinsics.areEqual(this.onClick, other2.onClick);
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination over the same five fields that equals checks,
            // keeping hashCode consistent with equals. Integer overflow simply wraps.
            return (((((((this.topMessage.hashCode() * 31) + this.title.hashCode()) * 31) + this.message.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.onClick.hashCode();
        }

        @Override
        public String toString() {
            return "Error(topMessage=" + this.topMessage + ", title=" + this.title + ", message=" + this.message + ", buttonText=" + this.buttonText + ", onClick=" + this.onClick + ')';
        }
    }

    public final class PredictionsCard implements HomeCarouselCard {
        /**
         * The list is stored as given and not copied here, so count, key and equality reflect any
         * later change the caller makes to it.
         */
        private final List predictions;

        public PredictionsCard(List predictions) {
            Intrinsics.checkNotNullParameter(predictions, StringLookup.get(2513));
            this.predictions = predictions;
        }

        @Override
        public int getCount() {
            return HomeCarouselCard.CardCounts.count(this);
        }

        public final List<RalriNexState> getPredictions() {
            return this.predictions;
        }

        @Override
        public String getKey() {
            // The key is the list's string form, built from each state's toString. Two cards with
            // equal states therefore get the same key, and a change to any state field, progress
            // included, changes the key.
            return this.predictions.toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PredictionsCard)) {
                return false;
            }
            return Intrinsics.areEqual(this.predictions, ((PredictionsCard) other).predictions);
        }

        @Override
        public int hashCode() {
            return this.predictions.hashCode();
        }

        @Override
        public String toString() {
            return "Success(predictions=" + this.predictions + ')';
        }

        /**
         * State of one prediction page: four text fields, a progress value with texts above and
         * below it, and the tap callback. Every argument except the primitive progress must be
         * non-null.
         */
        public static final class RalriNexState {
            private final String subhead;
            private final String title;
            private final String details;
            private final String additionalInfo;
            /**
             * Stored as given; nothing here checks its range.
             */
            private final float progress;
            private final String progressTopText;
            private final String progressBottomText;
            private final Function0 onClick;

            public RalriNexState(String subhead, String title, String details, String additionalInfo, float progress, String progressTopText, String progressBottomText, Function0 onClick) {
                Intrinsics.checkNotNullParameter(subhead, StringLookup.get(7321));
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(details, "details");
                Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
                Intrinsics.checkNotNullParameter(progressTopText, "progressTopText");
                Intrinsics.checkNotNullParameter(progressBottomText, "progressBottomText");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                this.subhead = subhead;
                this.title = title;
                this.details = details;
                this.additionalInfo = additionalInfo;
                this.progress = progress;
                this.progressTopText = progressTopText;
                this.progressBottomText = progressBottomText;
                this.onClick = onClick;
            }

            public final String getAdditionalInfo() {
                return this.additionalInfo;
            }

            public final String getDetails() {
                return this.details;
            }

            public final Function0<kotlin.Unit> getOnClick() {
                return this.onClick;
            }

            public final float getProgress() {
                return this.progress;
            }

            public final String getProgressBottomText() {
                return this.progressBottomText;
            }

            public final String getProgressTopText() {
                return this.progressTopText;
            }

            public final String getSubhead() {
                return this.subhead;
            }

            public final String getTitle() {
                return this.title;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RalriNexState)) {
                    return false;
                }
                RalriNexState other2 = (RalriNexState) other;
                if (!Intrinsics.areEqual(this.subhead, other2.subhead)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, other2.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.details, other2.details)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.additionalInfo, other2.additionalInfo)) {
                    return false;
                }
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f, which matches Float.hashCode in hashCode.
                if (Float.compare(this.progress, other2.progress) != 0) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.progressTopText, other2.progressTopText)) {
                    return false;
                }
                return Intrinsics.areEqual(this.progressBottomText, other2.progressBottomText) && Intrinsics.areEqual(this.onClick, other2.onClick);
            }

            @Override
            public int hashCode() {
                // Combines the eight fields in declaration order with the 31 multiplier. These are
                // the same fields equals checks.
                return (((((((((((((this.subhead.hashCode() * 31) + this.title.hashCode()) * 31) + this.details.hashCode()) * 31) + this.additionalInfo.hashCode()) * 31) + Float.hashCode(this.progress)) * 31) + this.progressTopText.hashCode()) * 31) + this.progressBottomText.hashCode()) * 31) + this.onClick.hashCode();
            }

            @Override
            public String toString() {
                return "RalriNexState(subhead=" + this.subhead + ", title=" + this.title + ", details=" + this.details + ", additionalInfo=" + this.additionalInfo + ", progress=" + this.progress + ", progressTopText=" + this.progressTopText + ", progressBottomText=" + this.progressBottomText + ", onClick=" + this.onClick + ')';
            }
        }
    }

    /**
     * Placeholder variant with no data. It does not override equals, so two placeholders are equal
     * only when they are the same object, even though both report the same key string.
     */
    final class PlaceholderCard implements HomeCarouselCard {
        private final String key = StringLookup.get(2503);

        @Override
        public int getCount() {
            return HomeCarouselCard.CardCounts.count(this);
        }

        @Override
        public String getKey() {
            return this.key;
        }
    }

    abstract class CardCounts {
        // Number of carousel pages the card fills: one per prediction, otherwise one.
        public static int count(HomeCarouselCard card) {
            if (card instanceof ErrorCard) {
                return 1;
            }
            if (card instanceof PlaceholderCard) {
                return 1;
            }
            if (card instanceof PredictionsCard) {
                // Example: a card with three prediction states fills three pages, while an empty
                // list yields zero pages, not one.
                return ((PredictionsCard) card).getPredictions().size();
            }
            // Any other HomeCarouselCard implementation reaches this throw, so a new variant needs
            // its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Pages this card takes in the carousel. Every variant here computes it through
     * CardCounts.count.
     */
    int getCount();

    /**
     * Identifier for the card. The variants derive it differently: a fixed literal, the prediction
     * list's string form, or a looked-up string.
     */
    String getKey();
}
