/*
 * Picks the mapper method for a teaser component by its concrete DTO subtype and returns the
 * resulting carousel model.
 */
package overview.teaser;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.models.dto.TeaserComponentDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TeaserComponentDispatcher {
    private final TeaserComponentMapper mapper;

    public TeaserComponentDispatcher(TeaserComponentMapper mapper) {
        Intrinsics.checkNotNullParameter(mapper, StringLookup.get(6912));
        this.mapper = mapper;
    }

    public final CarouselDefaults mapComponent(TeaserComponentDto teaserComponent) {
        Intrinsics.checkNotNullParameter(teaserComponent, "teaserComponent");
        CarouselDefaults carouselItemModel = null;
        if (teaserComponent instanceof TeaserComponentDto.TitleComponentDto) {
            carouselItemModel = this.mapper.toTitleComponent((TeaserComponentDto.TitleComponentDto) teaserComponent);
        } else if (teaserComponent instanceof TeaserComponentDto.DescriptionComponentDto) {
            carouselItemModel = this.mapper.toDescriptionComponent((TeaserComponentDto.DescriptionComponentDto) teaserComponent);
        } else if (teaserComponent instanceof TeaserComponentDto.DoubleBoxComponentDto) {
            carouselItemModel = this.mapper.toDoubleBoxComponent((TeaserComponentDto.DoubleBoxComponentDto) teaserComponent);
        }
        return carouselItemModel;
    }
}
