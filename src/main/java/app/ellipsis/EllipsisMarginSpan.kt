/*
 * Adds no leading margin. When drawn on the last line of a layout and that line is ellipsized, it
 * translates the canvas horizontally by the sum of the leading and trailing padding that
 * UrlEncoder computes for that line.
 */
package app.ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.UrlEncoder

internal class EllipsisMarginSpan : LeadingMarginSpan {
    
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null && paint != null) {
            val lineForOffset = layout.getLineForOffset(start)
            // getLineForOffset(start) identifies the line being drawn; with three lines, for
            // example, only line index 2 passes this check.
            if (lineForOffset == layout.lineCount - 1) {
                // Only the last line is shifted, and only when it is ellipsized
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    val leadingPadding = UrlEncoder.leadingEllipsisPadding(layout, lineForOffset, paint)
                    val padding = UrlEncoder.trailingEllipsisPadding(layout, lineForOffset, paint) + leadingPadding
                    if (padding != 0f) {
                        canvas!!.translate(padding, 0f)
                    }
                }
            }
        }
    }

    /**
     * Returns zero, so the span reserves no space and only moves the drawing.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
    
}
