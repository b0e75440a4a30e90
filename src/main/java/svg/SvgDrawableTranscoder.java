package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import decode.DecodeOptions;

import resource.DecodedResource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import svgparser.SvgDocument;

import transcode.ResourceConverter;

import wrapper.ValueResource;

/**
 * Converts a parsed SVG document into a drawable by recording it once into a Picture, which the
 * drawable then draws.
 */
public final class SvgDrawableTranscoder implements ResourceConverter<SvgDocument, PictureDrawable> {
	@Override
	public DecodedResource<PictureDrawable> convert(DecodedResource<SvgDocument> source, DecodeOptions options) {
		Intrinsics.checkNotNullParameter(source, StringLookup.lookup(555));
		Intrinsics.checkNotNullParameter(options, "options");


		SvgDocument svgDocument = source.get();
		Intrinsics.checkNotNullExpressionValue(svgDocument, "get(...)");
		// Rendering happens here, once per conversion, not at decode time.
		Picture picture = svgDocument.renderToPicture();

		PictureDrawable drawable = new PictureDrawable(picture);

		return new ValueResource<>(drawable);
	}
}
