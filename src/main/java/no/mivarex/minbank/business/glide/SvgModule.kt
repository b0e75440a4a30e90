/*
 * Teaches Glide to load SVG images: raw input streams are decoded into an SVG object, which is
 * then transcoded into a PictureDrawable that views can draw, so image requests for SVG sources
 * end as drawables without any per-call decoding.
 */
package no.mivarex.minbank.business.glide

import com.bumptech.glide.module.AppGlideModule
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.ResourceDecoder
import com.caverock.androidsvg.SVG
import java.io.InputStream
import svg.SvgDrawableTranscoder
import svg.SvgStreamDecoder

class SvgModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registers SvgStreamDecoder for InputStream sources and SvgDrawableTranscoder to
        // PictureDrawable, both through the SVG type.
        registry
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder() as ResourceDecoder<InputStream, SVG>)
    }
}
