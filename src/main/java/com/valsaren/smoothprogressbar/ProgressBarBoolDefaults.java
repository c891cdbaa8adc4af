/*
 * Fixed ids of the boolean resources that give the progress bar's defaults for mirror mode,
 * progressive start and reversal.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarBoolDefaults {

	public static final int spb_default_mirror_mode = 0x7f090007;
	public static final int spb_default_progressiveStart_activated = 0x7f090008;
	public static final int spb_default_reversed = 0x7f090009;
}
