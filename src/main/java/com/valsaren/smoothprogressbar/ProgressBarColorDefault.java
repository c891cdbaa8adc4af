/*
 * Fixed id of the color resource used as the progress bar's default color.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarColorDefault {

	public static final int spb_default_color = 0x7f0c0047;
}
