package com.galvafen.melomaniaplus.home.headphones.eq.curve

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig

class EqCurveView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var gains: List<Double> = listOf()
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    var maxGain = DEFAULT_MAX_GAIN

    var numBands: Int = DEFAULT_NUM_BANDS

    private lateinit var linePaint: Paint
    private lateinit var fillPaint: Paint
    private val strokePath = Path()
    private val fillPath = Path()

    init {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                STROKE_WIDTH_DP,
                resources.displayMetrics
            )
            color = ContextCompat.getColor(context, R.color.colorAccent)
        }
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    // Set the gradient when we know the layout height
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Alpha 190 of 255 keeps the accent colour partly see-through at the peaks.
        val fillColour = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(
                context,
                R.color.colorAccent
            ),
            190
        )
        // Linear gradient fading from the top of the layout to the centre (0dB), mirrored below
        fillPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat() / 2,
            fillColour, Color.TRANSPARENT,
            Shader.TileMode.MIRROR
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The extra point lets the fill curve back down to the centre line after the last band.
        // The stroke skips it because its index equals gains.size.
        val bandGains = (gains + 0.0) // Append a 0dB point (to help with drawing)
        // Integer division drops the remainder: 1000px with 7 bands gives 125. The curve spans the
        // width only when gains.size matches numBands.
        val bandBoxWidth = (measuredWidth / (numBands + 1)).toFloat() // Width of one band
        strokePath.reset()
        fillPath.reset()

        // Start the fill path along the centre line (0dB)
        fillPath.moveTo(measuredWidth.toFloat(), measuredHeight.toFloat() / 2)
        fillPath.lineTo(0f, measuredHeight.toFloat() / 2)

        // The fill path ends at (0, centre), so the first segment starts there.
        var prevX = 0f
        var prevY = measuredHeight.toFloat() / 2

        // Draw a cubic path for each band of the gains
        bandGains.forEachIndexed { index, gain ->
            // Calculate the x and y pixel positions from the size of the layout and the gain
            val x = (index + 1) * bandBoxWidth
            // Maps +maxGain to the top edge, 0dB to the centre and -maxGain to the bottom. With
            // height 200, maxGain 12 and gain 6, y = 200 * (1 - 18/24) = 50. Gains outside
            // ±maxGain land outside the view.
            val y = (measuredHeight * (1 - (gain + maxGain) / (2 * maxGain))).toFloat()

            // The fill path follows the same curve as the stroke path
            fillPath.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y)

            if (index == 0) { // Initial moveTo if it's the first band to start the stroke path
                strokePath.moveTo(x, y)
            } else if (index < gains.size) { // Continue the line
                strokePath.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y)
            }

            prevX = x
            prevY = y
        }

        canvas.drawPath(strokePath, linePaint)
        // Drawn after the stroke, so the translucent fill lies over the line.
        canvas.drawPath(fillPath, fillPaint)
    }

    companion object {
        const val TAG = "EqCurveView"
        private const val STROKE_WIDTH_DP = 1f
        private const val DEFAULT_NUM_BANDS = 7
        private val DEFAULT_MAX_GAIN = LocalConfig.get().eqMaxGain_dB.toFloat()
    }
}
