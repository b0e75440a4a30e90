/*
 * Converts a decoded SVG resource into a drawable for Glide. The SVG is recorded into an
 * android.graphics.Picture, wrapped in a PictureDrawable and returned in a new resource.
 */
package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.SimpleResource;

public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
	@Override
	public Resource<PictureDrawable> transcode(Resource<SVG> source, Options options) {
		Intrinsics.checkNotNullParameter(source, StringLookup.lookup(555));
		Intrinsics.checkNotNullParameter(options, "options");


		SVG svgDocument = source.get();
		Intrinsics.checkNotNullExpressionValue(svgDocument, "get(...)");
		// Rendering happens here, once per call, so each transcode records a fresh Picture.
		Picture picture = svgDocument.renderToPicture();

		PictureDrawable drawable = new PictureDrawable(picture);

		// SimpleResource holds the drawable directly and pools nothing, so Glide has nothing to
		// return to a pool for it.
		return new SimpleResource<>(drawable);
	}
}
