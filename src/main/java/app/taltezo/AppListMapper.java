/*
 * Converts a BaseResponse holding a list of app responses into a list of app DTOs, one per element
 * and in the same order, and listApplications passes it as its mapper.
 */
package app.taltezo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TalteZoAppResponse;
import no.mivarex.minbank.models.dto.TalteZoDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import kotlin.collections.CollectionsKt;

final class AppListMapper extends Lambda<List> implements Function1<BaseResponse<List<TalteZoAppResponse>>, List> {
    public static final AppListMapper INSTANCE = new AppListMapper();

    AppListMapper() {
        super(1);
    }

    public final List invoke(BaseResponse<List<TalteZoAppResponse>> baseResponse) {
        List list;
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(12044));
        List<TalteZoAppResponse> data = baseResponse.getData();
        if (data != null) {
            Iterable<TalteZoAppResponse> iterable = data;
            // Since data is a List, collectionSizeOrDefault returns its size, so three responses
            // give an ArrayList sized for three; the 10 applies only to iterables that are not
            // collections.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TalteZoAppResponse dto : iterable) {
                arrayList.add(TalteZoDtoMapperKt.toAppDto(dto));
            }
            list = (List) arrayList;
        } else {
            // Null data yields a null list, while an empty data list yields an empty list, not
            // null.
            list = null;
        }
        return list;
    }
}
