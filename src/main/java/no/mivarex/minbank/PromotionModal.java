/*
 * Defines the PromotionModal type and its nested ShowModalPromotion, which holds the content of
 * one promotion: an id, title, description, button text, an illustration, an action link and the
 * requireSSO flag. All values are set once in the constructor, which rejects null for every
 * reference argument, and are read back through getters. Equality, hashing and toString cover all
 * seven fields, so two instances with the same content compare equal and hash alike.
 */
package no.mivarex.minbank;

import no.mivarex.minbank.models.aws.PromotionIllustration;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Marker interface with no members; its one nested implementation is ShowModalPromotion.
 */
public interface PromotionModal {
    public final class ShowModalPromotion implements PromotionModal {
        private final String actionLink;

        private final String buttonText;

        private final String description;

        /**
         * Compared by reference in equals rather than with equals(), so two instances match only
         * when they hold the same illustration object.
         */
        private final PromotionIllustration illustration;
        private final boolean requireSSO;

        private final String title;
        private final String promotionId;

        /**
         * Every reference argument is null-checked before any field is assigned, so a null throws
         * before an instance exists; requireSSO is a primitive and needs no check.
         */
        public ShowModalPromotion(String promotionId, String title, String description, String buttonText, PromotionIllustration illustration, String actionLink, boolean requireSSO) {
            Intrinsics.checkNotNullParameter(promotionId, StringLookup.decode(11115));
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            Intrinsics.checkNotNullParameter(illustration, "illustration");
            Intrinsics.checkNotNullParameter(actionLink, "actionLink");
            this.promotionId = promotionId;
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.illustration = illustration;
            this.actionLink = actionLink;
            this.requireSSO = requireSSO;
        }

        public final String getActionLink() {
            return this.actionLink;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getPromotionId() {
            return this.promotionId;
        }

        public final boolean getRequireSSO() {
            return this.requireSSO;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Checks fields in a fixed order and returns false at the first mismatch;
         * Intrinsics.areEqual compares the strings by value.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowModalPromotion)) {
                return false;
            }
            ShowModalPromotion showModalPromotion = (ShowModalPromotion) other;
            if (!Intrinsics.areEqual(this.promotionId, showModalPromotion.promotionId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, showModalPromotion.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, showModalPromotion.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonText, showModalPromotion.buttonText)) {
                return false;
            }
            if (this.illustration != showModalPromotion.illustration) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionLink, showModalPromotion.actionLink)) {
                return false;
            }
            return this.requireSSO == showModalPromotion.requireSSO;
        }

        /**
         * Folds the six object hashes with multiplier 31 in the same order that equals checks
         * them, then adds 1 when requireSSO is true and 0 when it is false, so two instances that
         * differ only in the flag hash one apart; int overflow simply wraps.
         */
        public int hashCode() {
            int hash = ((((((((((this.promotionId.hashCode() * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.illustration.hashCode()) * 31) + this.actionLink.hashCode()) * 31;
            boolean flag = this.requireSSO;
            int flagHash = flag ? 1 : 0;
            if (flagHash != 0) {
                flagHash = 1;
            }
            return hash + flagHash;
        }

        /**
         * Prints every field, using the illustration's own toString.
         */
        public String toString() {
            return "ShowModalPromotion(promotionId=" + this.promotionId + ", title=" + this.title + ", description=" + this.description + ", buttonText=" + this.buttonText + ", illustration=" + this.illustration + ", actionLink=" + this.actionLink + ", requireSSO=" + this.requireSSO + ")";
        }
    }
}
