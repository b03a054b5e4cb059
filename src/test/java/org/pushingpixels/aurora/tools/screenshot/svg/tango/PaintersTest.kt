/*
 * Checks the two justify painters by drawing them into bitmaps and sampling single pixels. Each
 * bar must land where its alignment puts it, the page must be opaque and differ from bar gray, and
 * the area outside the icon must stay transparent. When the size is not square, the axis with room
 * to spare must stay empty. Drawing again, or at another density, must give the same pixels. Every
 * test goes through draw, which renders into a new bitmap and hands back its pixel map.
 */
package org.pushingpixels.aurora.tools.screenshot.svg.tango

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Pixel positions follow onDraw's fit: at 96x96 the scale is 2.0 and an icon point (x, y) lands at
 * ((x + 0.205) * 2, (y - 0.997) * 2). Pixel (24, 68) is icon (12, 35), on the fifth bar of the left
 * icon (x 9..26) but beside that of the centred one (x 15..32); pixel (58, 68) is icon (29, 35),
 * where the answers swap. Pixel (95, 0) is right of the page.
 */
class PaintersTest {
    /**
     * Bar colour; assertEquals needs an exact match, so a pixel only partly covered by a bar,
     * whose colour is blended, never equals it.
     */
    private val gray = Color(0xFF999999)

    /**
     * Density changes only the scope's Density; the size is always the bitmap's pixel size, which
     * the density test relies on.
     */
    private fun draw(painter: Painter, width: Int, height: Int, density: Float = 1f): PixelMap {
        val bitmap = ImageBitmap(width, height)
        val size = Size(width.toFloat(), height.toFloat())
        CanvasDrawScope().draw(Density(density), LayoutDirection.Ltr, Canvas(bitmap), size) {
            with(painter) { draw(size) }
        }
        return bitmap.toPixelMap()
    }

    /**
     * A page pixel must be fully opaque and must not be bar gray, which tells page from bar
     * without naming the page's colour.
     */
    private fun assertPage(color: Color) {
        assertEquals(1f, color.alpha)
        assertNotEquals(gray, color)
    }

    @Test
    fun justifyLeftDrawsBarsFromTheLeftEdge() {
        val pixels = draw(format_justify_left(), 96, 96)
        // Inverting the fit, pixel (24, 68) is icon (24 / 2 - 0.205, 68 / 2 + 0.997) = (11.795,
        // 34.997), inside the left bar's span.
        assertEquals(gray, pixels[24, 68])
        assertPage(pixels[58, 68])
        // The top right corner is outside the page, so nothing is drawn there and alpha stays 0.
        assertEquals(0f, pixels[95, 0].alpha)
    }

    @Test
    fun justifyCenterDrawsCentredBars() {
        val pixels = draw(format_justify_center(), 96, 96)
        assertEquals(gray, pixels[58, 68])
        assertPage(pixels[24, 68])
        assertEquals(0f, pixels[95, 0].alpha)
    }

    /**
     * At 200x100 the height's scale, 100 / 48, wins and the icon ends near x = 99; at 100x200 the
     * width's, 100 / 47.41, wins and it ends near y = 98. Either way the point (20, 11) on both
     * icons' first bar lands at pixel (42, 20). The page's left border, icon x 4..5, shows the
     * shift of the spare axis: on the wide size x moves right by 0.295 units and the border covers
     * only about a quarter of pixel column 8; on the tall size y moves up by 0.295 units instead,
     * the border covers three quarters of that column, and the bar's lower edge, y = 12, falls
     * inside pixel row 22 (at 22.6), so that row is only partly gray.
     */
    @Test
    fun fitsTheSmallerScaleAndLeavesTheSpareAxisEmpty() {
        for (painter in listOf(format_justify_left(), format_justify_center())) {
            // Used as the assertion message, so a failure names the painter.
            val name = painter::class.simpleName
            val wide = draw(painter, 200, 100)
            assertEquals(gray, wide[42, 20], name)
            assertTrue(wide[8, 50].alpha < 0.5f, name)
            // Any paint that spills past the icon's right edge, including antialiasing, fails one
            // of these 10,000 checks.
            for (x in 100 until 200) for (y in 0 until 100) {
                assertEquals(0f, wide[x, y].alpha, "$name at $x, $y")
            }

            val tall = draw(painter, 100, 200)
            assertEquals(gray, tall[42, 20], name)
            assertTrue(tall[8, 50].alpha > 0.5f, name)
            // Row 22 straddles the bar's lower edge, so its colour is a blend and not gray, which
            // shows that y moved up on the tall size.
            assertNotEquals(gray, tall[42, 22], name)
            for (x in 0 until 100) for (y in 100 until 200) {
                assertEquals(0f, tall[x, y].alpha, "$name at $x, $y")
            }
        }
    }

    /** The fit works in pixels, so the screen density must not move the icon. */
    @Test
    fun drawingAgainOrAtAnotherDensityGivesTheSamePixels() {
        for (painter in listOf(format_justify_left(), format_justify_center())) {
            val first = draw(painter, 96, 96)
            val second = draw(painter, 96, 96)
            // Only the Density differs from the first draw; the size stays 96 by 96 pixels.
            val dense = draw(painter, 96, 96, density = 2f)
            // Exact equality over all 9,216 pixels, so any difference between runs or densities
            // fails.
            for (x in 0 until 96) for (y in 0 until 96) {
                assertEquals(first[x, y], second[x, y], "${painter::class.simpleName} at $x, $y")
                assertEquals(first[x, y], dense[x, y], "${painter::class.simpleName} at density 2, $x, $y")
            }
        }
    }
}
