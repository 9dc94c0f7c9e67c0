// Replacement for race604's WaveDrawable (not served): draws the given image filled from the bottom
// up to its level (0..10000) under a sine wave of the set amplitude; indeterminate moves the wave.
package com.race604.drawable.wave;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WaveDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int amplitude;
    private boolean indeterminate;
    private float phase;

    /**
     * length is ignored; draw always fits one sine period across the width.
     */
    public WaveDrawable(Context context, int imageRes, float length) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);
    }

    public void setWaveAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidateSelf();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bitmap == null || bounds.isEmpty()) {
            return;
        }
        float top = bounds.bottom - bounds.height() * getLevel() / 10000f;
        path.reset();
        path.moveTo(bounds.left, bounds.bottom);
        for (int x = bounds.left; x <= bounds.right; x += 4) {
            path.lineTo(x, top + (float) (amplitude * Math.sin(phase + 2 * Math.PI * (x - bounds.left) / bounds.width())) / 4);
        }
        path.lineTo(bounds.right, bounds.bottom);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
        if (indeterminate) {
            phase += 0.2f;
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
