/*
 * Weights red, green and blue to get a perceived brightness from 0 to 1; pure white gives 1.0, and
 * pure red about 0.299.
 */
package colors

import android.graphics.Color

object ColorHelper {
    /** Whether the colour's brightness (0..1) reaches the threshold. */
    fun isLight(threshold: Double, color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= threshold
}
