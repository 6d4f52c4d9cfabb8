/*
 * An ImageView that paints itself into a fresh offscreen ARGB bitmap, removes what lies outside a
 * rounded rectangle with 150-pixel corners using a cached alpha mask, then copies the result to
 * the real canvas. The mask is built on the first draw at that canvas's size and reused on every
 * later draw.
 */
package brarinex.girlnumbersearch.Other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class Pop_Roundcorner extends ImageView{
    private float cornerRadius;
    private Bitmap mask;
    private Paint bitmapPaint;
    private Paint clearPaint;

    public Pop_Roundcorner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // dp value converted to pixels
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.1093934E09F,
                context.getResources().getDisplayMetrics()
        );

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode means what this paint draws erases pixels in the destination rather than
        // adding colour.
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Makes sure the framework calls draw for this view.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Allocated on every draw; a 300 by 300 canvas costs 300 × 300 × 4 = 360,000 bytes each
        // time.
        Bitmap offscreenBitmap = Bitmap.createBitmap(
                canvas.getWidth(),
                canvas.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);

        // Rendering the normal image offscreen lets its corners be erased before anything reaches
        // the screen.
        super.draw(offscreenCanvas);
        if (mask == null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // ALPHA_8 keeps only one alpha byte per pixel, which is all a mask needs.
            mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas maskCanvas = new Canvas(mask);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            maskCanvas.drawRect(0, 0, width, height, paint);

            // After the full white fill, clearing the rounded rectangle leaves the mask opaque
            // only in the four corner areas outside the curves.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            maskCanvas.drawRoundRect(
                    new RectF(0, 0, width, height),
                    150.0F,
                    150.0F,
                    paint
            );
        }

        // Cut the corners out of the offscreen image using the mask
        offscreenCanvas.drawBitmap(mask, 0f, 0f, clearPaint);
        // bitmapPaint has anti-aliasing on for the final copy.
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, bitmapPaint);

    }
}
