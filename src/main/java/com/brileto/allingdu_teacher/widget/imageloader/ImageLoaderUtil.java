/*
 * Loads image URLs into ImageViews through Glide, binding each request to the view's own context.
 * The placeholder variants show one drawable both while loading and after a failed load. The
 * rounded variant adds a transformation that redraws the decoded bitmap into a round-cornered
 * rectangle sized in density-independent pixels.
 */
package com.brileto.allingdu_teacher.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide helpers for avatars and covers.
 */
public class ImageLoaderUtil {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImg(ImageView imageView, String url, int placeholder) {
        // The same resource is passed as placeholder and error image, so a failed load leaves the
        // placeholder showing.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Like loadImg, with rounded corners.
     */
    public static void loadRoundImg(ImageView imageView, String url, int placeholder) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new RoundTransformation(context)).into(imageView);
    }

    private static class RoundTransformation extends BitmapTransformation {
        private final float radius;

        RoundTransformation(Context context) {
            super(context);
            // The radius is in pixels: 6 dp times the screen density, so a density of 2.0 gives 12
            // px corners.
            radius = 6 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The output takes the source's own size, not outWidth and outHeight, and reuses a
            // pooled bitmap of that size when the pool has one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP on both axes, with a rectangle that exactly matches the bitmap's bounds,
            // paints the source pixel for pixel; only the corner areas outside the rounded shape
            // receive no paint.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys its cache on this id, so results drawn with different radii (different
            // densities) are stored apart.
            return "ImageLoaderUtil.RoundTransformation" + radius;
        }
    }
}
