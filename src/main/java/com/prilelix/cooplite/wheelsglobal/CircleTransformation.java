/*
 * Picasso transformation that turns a loaded image into a circular bitmap: it crops the largest
 * centred square from the source, then paints that square through a shader onto a circle of the
 * same size.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation{
    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300x200 image, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // kept.
        int size=Math.min(source.getWidth(),source.getHeight());
        int x=(source.getWidth()-size)/2;
        int y=(source.getHeight()-size)/2;
        Bitmap squaredBitmap =Bitmap.createBitmap(source,x,y,size,size);
        // createBitmap can hand back the source itself when the crop covers the whole image, so
        // the source is recycled only when a separate copy was made.
        if(squaredBitmap!=source)
        {
            source.recycle();

        }
        Bitmap bitmap=Bitmap.createBitmap(size,size,source.getConfig());
        Canvas canvas=new Canvas(bitmap);
        Paint paint=new Paint();
        BitmapShader shader=new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // A circle of radius size/2 centred at (r, r) touches all four edges of the square canvas.
        float r=size/2f;
        canvas.drawCircle(r,r,r,paint);
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso puts this key into its cache key, so it must stay unique to this
        // transformation's output.
        return "circle";
    }
}
