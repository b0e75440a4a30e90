/*
 * Defines two navigation events. NavigateBack is a stateless singleton. NavigateToEditPage carries
 * the full StandingOrderDto, so whatever handles the event has the order's data without a further
 * lookup.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.dto.StandingOrderDto;

import strings.StringLookup;

public interface StandingOrderEvent {
    /**
     * Singleton compared by identity. It has no fields, so it needs no equals or hashCode
     * override.
     */
    public static final class NavigateBack implements StandingOrderEvent {
        public static final StandingOrderEvent.NavigateBack INSTANCE = new StandingOrderEvent.NavigateBack();

        private NavigateBack() {
        }
    }

    public static final class NavigateToEditPage implements StandingOrderEvent {
        private final StandingOrderDto standingOrderDto;

        /**
         * The dto must be non-null and the check throws otherwise, which keeps hashCode free of
         * null handling.
         */
        public NavigateToEditPage(StandingOrderDto standingOrderDto) {
            Intrinsics.checkNotNullParameter(standingOrderDto, StringLookup.get(383));
            this.standingOrderDto = standingOrderDto;
        }

        /**
         * Equality delegates to the dto's own equals, so two events match exactly when their dtos
         * do.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StandingOrderEvent.NavigateToEditPage)) {
                return false;
            } else {
                StandingOrderEvent.NavigateToEditPage that = (StandingOrderEvent.NavigateToEditPage) other;
                if (!Intrinsics.areEqual(this.standingOrderDto, that.standingOrderDto)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public final StandingOrderDto getStandingOrderDto() {
            return this.standingOrderDto;
        }

        public int hashCode() {
            return this.standingOrderDto.hashCode();
        }

        public String toString() {
            StandingOrderDto standingOrderDto = this.standingOrderDto;
            StringBuilder builder = new StringBuilder();
            builder.append("NavigateToEditPage(standingOrderDto=");
            builder.append(standingOrderDto);
            builder.append(")");
            return builder.toString();
        }
    }
}
