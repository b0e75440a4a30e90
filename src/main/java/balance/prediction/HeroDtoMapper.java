/*
 * Maps a remote BaseResponse to a HeroDto joined with a fixed account list.
 * CachedRalriNexRepository creates one per getRalriNexFor call, using that call's accountDtos.
 */
package balance.prediction;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.HeroResponse;
import no.mivarex.minbank.models.dto.HeroDto;
import no.mivarex.minbank.models.dto.HeroDtoMapperKt;

import strings.StringLookup;

final class HeroDtoMapper extends Lambda implements Function1 {
    final List accountDtos;

    HeroDtoMapper(List list) {
        super(1);
        // The list is kept as passed and reused for every response this mapper sees.
        this.accountDtos = list;
    }

    public final HeroDto toHeroDto(BaseResponse baseResponse) {
        // The response itself must be non-null, but missing data gives null instead of a failure.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(10156));
        HeroResponse heroResponse = (HeroResponse) baseResponse.getData();
        if (heroResponse != null) {
            return HeroDtoMapperKt.toHeroDto(heroResponse, this.accountDtos);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toHeroDto((BaseResponse) obj);
    }
}
