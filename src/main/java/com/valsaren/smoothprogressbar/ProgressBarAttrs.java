/*
 * Fixed integer ids for the smooth progress bar's style attribute and its configurable attributes:
 * color, stroke, sections, speeds, interpolator, direction, colors, gradients and background. All
 * are constants, none is computed, and callers use them as attribute ids.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarAttrs {

	/**
	 * Style attribute id, kept apart from the per-attribute ids that follow.
	 */
	public static final int spbStyle = 0x7f010049;

	// attrs
	public static final int spb_color = 0x7f01004a;
	public static final int spb_stroke_width = 0x7f01004b;
	public static final int spb_stroke_separator_length = 0x7f01004c;
	public static final int spb_sections_count = 0x7f01004d;
	public static final int spb_speed = 0x7f01004e;
	public static final int spb_progressiveStart_speed = 0x7f01004f;
	public static final int spb_progressiveStop_speed = 0x7f010050;
	public static final int spb_interpolator = 0x7f010051;

	public static final int spb_reversed = 0x7f010052;
	public static final int spb_mirror_mode = 0x7f010053;
	public static final int spb_colors = 0x7f010054;

	public static final int spb_progressiveStart_activated = 0x7f010055;
	public static final int spb_generate_background_with_colors = 0x7f010057;
	public static final int spb_gradients = 0x7f010058;
	/**
	 * Listed last, but its id falls between spb_progressiveStart_activated and
	 * spb_generate_background_with_colors.
	 */
	public static final int spb_background = 0x7f010056;
}
