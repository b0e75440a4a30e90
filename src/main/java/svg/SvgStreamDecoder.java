/*
 * Decodes an SVG document from an InputStream for Glide. handles and decode accept Object sources
 * and cast them to InputStream before delegating to canDecode and decodeStream, and the decoded
 * SVG goes to the transcoder.
 */
package svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.Resource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import com.bumptech.glide.load.resource.SimpleResource;

public final class SvgStreamDecoder implements ResourceDecoder {
   @Override
   public boolean handles(Object source, Options options) { return this.canDecode((InputStream)source, options); }

   @Override
   public Resource decode(Object source, int width, int height, Options options) throws IOException { return this.decodeStream((InputStream)source, width, height, options); }
	
	/**
	 * width and height are not used; the SVG is parsed as is, and size is left to rendering.
	 */
	public Resource<SVG> decodeStream(InputStream source, int width, int height, Options options) throws IOException {
		Intrinsics.checkNotNullParameter(source, StringLookup.lookup(546));
		Intrinsics.checkNotNullParameter(options, "options");

		try {
			SVG svgDocument = SVG.getFromInputStream(source);
			return new SimpleResource<>(svgDocument);
		} catch (final SVGParseException e) {
			// Wraps the parse error in an IOException, the only checked exception the decode
			// signature allows, so Glide sees the failure as a load error.
			throw new IOException("Cannot load SVG from stream", e);
		}
	}

	public boolean canDecode(InputStream source, Options options) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(options, "options");
		// Always true, so this decoder claims every stream it is offered, whether or not the
		// content is SVG.
		return true;
	}
}
