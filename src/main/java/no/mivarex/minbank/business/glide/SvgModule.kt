package no.mivarex.minbank.business.glide

import a6.a_2
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import i6.c_2
import java.io.InputStream
import svg.SvgDrawableTranscoder
import svg.SvgStreamDecoder

class SvgModule: a_2() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registers SvgStreamDecoder for InputStream sources and SvgDrawableTranscoder to
        // PictureDrawable, both through the c_2 type.
        registry
            .register(c_2::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .a(InputStream::class.java, c_2::class.java, SvgStreamDecoder())
    }
}
