/*
 * Lets Retrofit service methods receive a response body as an unread InputStream, either directly
 * or wrapped in a successful Response. responseBodyConverter claims only those two return types
 * and builds a converter for them. That converter compares each body's content type with the media
 * type given at construction and, when they differ, defers to the converter factory registered
 * after this one.
 */
package app.accounts2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import strings.StringLookup;

public final class InputStreamConverterFactory extends Converter.Factory {
    /**
     * Non-null media type that a body's content type must equal to be returned as a stream.
     */
    private final MediaType mediaType;

    public InputStreamConverterFactory(MediaType mediaType) {
        super();
        Intrinsics.checkNotNullParameter(mediaType, StringLookup.get(3572));
        this.mediaType = mediaType;
    }

    private final boolean isStreamType(Type type) {
        return type instanceof Class && InputStream.class.isAssignableFrom((Class)type);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        boolean isStreamType = this.isStreamType(type);
        // True for a parameterized type whose raw class is Response and whose single type argument
        // is InputStream or a subclass: Response<InputStream> gives true, while Response<String>
        // gives false.
        boolean isApiResponseWithStream = Intrinsics.areEqual(Converter.Factory.getRawType(type), Response.class) && ((ParameterizedType) type).getActualTypeArguments().length == 1  && this.isStreamType(
                ArraysKt.first(((ParameterizedType) type).getActualTypeArguments())
        );
        if (!(isStreamType || isApiResponseWithStream)) {
            // Neither shape matches, so the base factory's null return tells Retrofit to try later
            // factories.
            return super.responseBodyConverter(type, annotations, retrofit);
        } else {
            boolean finalIsApiResponseWithStream = isApiResponseWithStream;
            // Bodies with the configured media type are handed over as a raw stream.
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    return this.convertBody(value);
                }

                public Object convertBody(ResponseBody value) throws IOException {
                    Intrinsics.checkNotNullParameter(value, StringLookup.get(2169));

                    // A body with no content type never matches, because the configured media type
                    // is non-null.
                    if (Intrinsics.areEqual(getMediaType(), value.contentType())) {
                        Object stream = value.byteStream();
                        // A plain InputStream return type gets the stream itself, and
                        // Response<InputStream> gets it wrapped through Response.success.
                        return isStreamType ? stream : (finalIsApiResponseWithStream ? Response.success(stream) : null);
                    } else {
                        // The lookup runs on each call and starts after this factory, so a body
                        // with another media type is parsed by whichever later factory handles the
                        // type.
                        return retrofit.nextResponseBodyConverter(InputStreamConverterFactory.this, type, annotations).convert(value);
                    }
                }
            };
        }
    }


    public final MediaType getMediaType() {
        return this.mediaType;
    }
}
