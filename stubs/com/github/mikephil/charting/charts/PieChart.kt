// Stands in for MPAndroidChart's PieChart (not served): a plain view that keeps the data, colours
// and hole colour it is given and draws one plain slice per entry, with the hole in the middle.
package com.github.mikephil.charting.charts

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    var data: PieData? = null
    var isDrawHoleEnabled = true

    var holeColor = Color.WHITE
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    fun setUsePercentValues(enabled: Boolean) {
    }

    fun setEntryLabelColor(color: Int) {
    }

    fun setEntryLabelTextSize(size: Float) {
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setTransparentCircleColor(color: Int) {
    }

    fun setTransparentCircleAlpha(alpha: Int) {
    }

    /** Animates the chart in over [durationMillis]; this stand-in draws the final state at once. */
    fun animateY(durationMillis: Int, easing: TimeInterpolator) {
        invalidate()
    }

    /** Highlights the given slices; this stand-in draws no highlight. */
    fun highlightValues(highlights: IntArray?) {
    }

    override fun onDraw(canvas: Canvas) {
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.fold(0f) { sum, entry -> sum + entry.value }
        if (total <= 0f) {
            return
        }
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val size = minOf(w, h).toFloat()
        val left = paddingLeft + (w - size) / 2
        val top = paddingTop + (h - size) / 2
        oval.set(left, top, left + size, top + size)
        // Slices go clockwise from 12 o'clock, slice i in colors[i] (the colours repeat if fewer).
        var start = -90f
        dataSet.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            paint.color = dataSet.colors[i % dataSet.colors.size]
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
        if (isDrawHoleEnabled) {
            paint.color = holeColor
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4, paint)
        }
    }
}
