/*
 * An empty final class with no fields or methods declared.
 */
package com.valsaren.smoothprogressbar;

public final class ProgressBarUtils {
}
