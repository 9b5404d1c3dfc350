// Stand-in for GlideToVectorYou of com.github.2coffees1team:GlideToVectorYou, which Maven Central does not serve:
// loads an SVG image from a Uri into an ImageView with Glide, decoding it with AndroidSVG (com.caverock:androidsvg).
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import java.io.IOException;
import java.io.InputStream;

public class GlideToVectorYou {
    private static boolean svgRegistered;

    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        registerSvg(activity);
        // A PictureDrawable is drawn only on a software layer.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Glide.with(activity).as(PictureDrawable.class).load(uri).into(imageView);
    }

    private static synchronized void registerSvg(Activity activity) {
        if (svgRegistered) {
            return;
        }
        Glide.get(activity).getRegistry()
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        svgRegistered = true;
    }

    private static final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(InputStream source, Options options) {
            return true;
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    private static final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
