/*
 * Checks that a stripe shape splits its width evenly among its colours and draws one horizontal
 * line per colour. A Canvas subclass records each drawLine call as colour, x range and y, so no
 * pixels need reading.
 */
package com.valsaren.smoothprogressbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StripeShapeTest {

    @Test
    public void drawsEachColourInAnEqualSliceOfTheWidth() {
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(Integer.toHexString(paint.getColor()) + " " + startX + "-" + stopX + " at " + startY);
            }
        };
        StripeShape shape = new StripeShape(4f, new int[] {0xffff0000, 0xff00ff00, 0xff0000ff, 0xff000000});
        shape.resize(200, 10);
        Paint paint = new Paint();
        shape.draw(canvas, paint);
        // A 200 width shared by 4 colours gives 50 each, and y is half the height of 10.
        assertEquals(List.of("ffff0000 0.0-50.0 at 5.0", "ff00ff00 50.0-100.0 at 5.0",
                "ff0000ff 100.0-150.0 at 5.0", "ff000000 150.0-200.0 at 5.0"), lines);
        // The stroke width given to the constructor is set on the paint passed to draw.
        assertEquals(4f, paint.getStrokeWidth(), 0f);
    }
}
