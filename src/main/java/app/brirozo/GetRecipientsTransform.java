/*
 * Maps a list payload into recipient item DTOs for getRecipients. Each element is converted with
 * toItemDto and order is kept. invoke forwards to toDtoList so that INSTANCE can act as a
 * one-argument function.
 */
package app.brirozo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientsItemResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsitemDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class GetRecipientsTransform extends Lambda implements Function1 {
   public static final GetRecipientsTransform INSTANCE = new GetRecipientsTransform();

   GetRecipientsTransform() {
      super(1);
   }

   public final List toDtoList(BaseResponse response) {
      Intrinsics.checkNotNullParameter(response, StringLookup.get(368));
      // A null payload is not an error here: it gives an empty list, whereas the single-recipient
      // transforms return null.
      List items = (List)response.getData();
      Object dtos;
      if (items != null) {
         Iterable iterable = items;
         // items is a List and so a Collection, which makes collectionSizeOrDefault return its
         // size; the fallback of 10 only applies to other iterables. For example, three items give
         // an ArrayList sized three holding three DTOs.
         Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         Iterator iterator = iterable.iterator();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each element is cast unchecked, so an element of another type throws
            // ClassCastException and no list is returned.
            destination.add(InternationalRecipientsitemDtoMapperKt.toItemDto((InternationalRecipientsItemResponse)item));
         }

         dtos = (List)destination;
      } else {
         dtos = CollectionsKt.emptyList();
      }

      return (List)dtos;
   }

   @Override
   public Object invoke(Object response) {
      return toDtoList((BaseResponse)response);
   }
}
