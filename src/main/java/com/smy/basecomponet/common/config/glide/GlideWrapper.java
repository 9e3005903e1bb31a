/*
 * Loads a URL into an ImageView with Glide, in one of three ways. The blurred and round loaders
 * apply one of the two transformations below. The GIF loader applies none. Each shows a
 * placeholder from the app's mipmaps until the picture arrives.
 */
package com.smy.basecomponet.common.config.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.smy.basecomponet.R;

/**
 * Loads pictures with Glide: blurred (GSMH), round (YX) and animated (GIF).
 */
public class GlideWrapper {

    public static void loadImageGSMH(Context context, String url, ImageView view) {
        // The blurred picture keeps the source's own size, whatever outWidth and outHeight ask
        // for.
        Glide.with(context).load(url).bitmapTransform(new Blur(context)).placeholder(R.mipmap.square_loading_failed).into(view);
    }

    public static void loadImageYX(Context context, String url, ImageView view) {
        // Uses the head placeholder, as a round picture here stands for a user.
        Glide.with(context).load(url).bitmapTransform(new Round(context)).placeholder(R.mipmap.head_fail).into(view);
    }

    public static void loadImageGIF(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.mipmap.square_loading_failed).into(view);
    }

    /** A soft blur: the picture shrunk to an eighth and stretched back with filtering. */
    static class Blur extends BitmapTransformation {
        Blur(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // An 800×600 source becomes 100×75; the Math.max keeps an edge under 8 pixels from
            // becoming 0, which createScaledBitmap rejects.
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8), Math.max(1, source.getHeight() / 8), true);
            // Filtering when stretching back smooths the enlarged pixels, which makes the blur.
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public String getId() {
            // Glide 3 puts this id into its cache key, so each transformation needs its own fixed
            // id.
            return "blur";
        }
    }

    /** The picture cut to a circle. */
    static class Round extends BitmapTransformation {
        Round(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The circle's side is the shorter edge, e.g. 200 for a 300×200 source.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(out);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            // The shader is not offset, so the circle takes the source's top-left square; CLAMP
            // fills any area outside the source.
            paint.setShader(new android.graphics.BitmapShader(source, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
            // The corners outside the circle stay transparent in the ARGB_8888 bitmap.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }

        @Override
        public String getId() {
            return "round";
        }
    }
}
