/*
 * Draws one horizontal line through the vertical middle of the shape, split into equal-width
 * segments, one per color, each drawn with the given stroke width.
 */
package com.valsaren.smoothprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class StripeShape extends Shape {
	private float strokeWidth;
	private int[] colors;

	public StripeShape(float strokeWidth, int[] colors) {
		this.strokeWidth = strokeWidth;
		this.colors = colors;
	}

	@Override
	public final void draw(Canvas canvas, Paint paint) {
		// Example: 4 colors at width 200 give segments 0–50, 50–100, 100–150 and 150–200. With an
		// empty array the slice is Infinity and the loop draws nothing.
		final float slice = 1f / colors.length;
		paint.setStrokeWidth(strokeWidth);
		for (int n = 0; n < colors.length; n++) {
			paint.setColor(colors[n]);
			canvas.drawLine(n * slice * getWidth(), getHeight() / 2, (n + 1) * slice
					* getWidth(), getHeight() / 2, paint);
		}
	}
}
