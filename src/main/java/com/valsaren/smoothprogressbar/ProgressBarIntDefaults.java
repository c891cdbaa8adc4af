/*
 * Fixed ids of the integer resources that give the default interpolator and section count.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarIntDefaults {

	public static final int spb_default_interpolator = 0x7f0a0004;

	public static final int spb_default_sections_count = 0x7f0a0005;
}
