package svg;

import decode.DecodeOptions;
import decode.SourceDecoder;

import java.io.IOException;
import java.io.InputStream;

import resource.DecodedResource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import svgparser.SvgDocument;
import svgparser.SvgParseException;

import wrapper.ValueResource;

public final class SvgStreamDecoder implements SourceDecoder {
   @Override
   public boolean handles(Object source, DecodeOptions options) { return this.canDecode((InputStream)source, options); }

   @Override
   public DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException { return this.decodeStream((InputStream)source, width, height, options); }
	
	/**
	 * width and height are not used; the whole stream is parsed, and the document stays unrendered
	 * until a transcoder draws it.
	 */
	public DecodedResource<SvgDocument> decodeStream(InputStream source, int width, int height, DecodeOptions options) throws IOException {
		Intrinsics.checkNotNullParameter(source, StringLookup.lookup(546));
		Intrinsics.checkNotNullParameter(options, "options");

		try {
			SvgDocument svgDocument = SvgDocument.fromInputStream(source);
			return new ValueResource<>(svgDocument);
		} catch (final SvgParseException e) {
			// Parse errors are rethrown as the declared IOException, with the parse error kept as
			// the cause.
			throw new IOException("Cannot load SVG from stream", e);
		}
	}

	public boolean canDecode(InputStream source, DecodeOptions options) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(options, "options");
		// Accepts every non-null stream. A stream that is not SVG fails later, in decodeStream.
		return true;
	}
}
