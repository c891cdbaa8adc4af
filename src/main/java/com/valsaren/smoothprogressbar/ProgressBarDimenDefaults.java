/*
 * Fixed ids of the dimension resources that give the default stroke width and separator length.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarDimenDefaults {

	public static final int spb_default_stroke_separator_length = 0x7f070049;
	public static final int spb_default_stroke_width = 0x7f07004a;
}
