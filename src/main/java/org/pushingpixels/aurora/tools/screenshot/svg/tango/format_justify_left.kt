/*
 * Draws a fixed vector picture as a Compose Painter: a faint shadow strip along the bottom, a
 * rounded light-gray sheet with a gray border, five gray horizontal bars that all start at x = 9
 * but end at different x, and a white inner border. onDraw scales the picture's box uniformly to
 * fit the draw area, shifts it, clips to it and calls innerPaint. innerPaint runs _paint0 and then
 * clears the cached drawing objects. _paint0 draws in a fixed order. It brackets each group with a
 * canvas save plus a push onto alphaStack and blendModeStack, and undoes both on restore.
 */
package org.pushingpixels.aurora.tools.screenshot.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

/**
 * All per-draw state lives in fields that _paint0 overwrites step by step, so one draw has to
 * finish before the next one uses this instance.
 */
class format_justify_left : Painter() {
    /**
     * Holds the outline for the current draw call; it is replaced before every drawOutline and set
     * to null by innerPaint.
     */
    private var shape: Outline? = null
    /**
     * Used only by the two shadow end caps; it is reset when it exists and created otherwise, and
     * innerPaint drops it so the next draw builds a new one.
     */
    private var generalPath : Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    /**
     * Opacity passed to every draw call, the product of the factors of all open groups; inside a
     * shadow group it is 1 × 0.402… ≈ 0.40.
     */
    private var alpha: Float = 1f
    private var blendMode = DrawScope.DefaultBlendMode
    private var clip : Shape? = null
    /**
     * Saved alpha values, newest at index 0. It is seeded with 1, so it holds exactly that one
     * entry when no group is open. Each save pushes and each restore pops, and _paint0 has
     * thirteen of each, so a draw leaves the stack as it found it.
     */
    private val alphaStack : MutableList<Float> = mutableListOf(1f)
    /**
     * Saved blend modes, kept in step with alphaStack: pushed and popped at the same points,
     * newest at index 0.
     */
    private val blendModeStack : MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

 /**
  * An unspecified size means the painter reports no preferred size, so the layout that hosts it
  * decides the draw area.
  */
 override val intrinsicSize: androidx.compose.ui.geometry.Size get() = androidx.compose.ui.geometry.Size.Unspecified

 /**
  * Fits the picture box into size with one scale factor. The box runs from (0, 0) to (origX +
  * origWidth, origY + origHeight) in picture units. The factor is the smaller of the two axis
  * ratios, so the picture keeps its proportions.
  */
 override fun DrawScope.onDraw() {
  clipRect {
    // For these constants the box is about 47.41 wide and 48.00 high.
    val fullOrigWidth = origX + origWidth
    val fullOrigHeight = origY + origHeight
    val coef1 = size.width / fullOrigWidth
    val coef2 = size.height / fullOrigHeight
    // Example: a 96 × 96 area gives coef1 ≈ 2.025 and coef2 = 2.0, so coef is 2.0 and the height
    // fills exactly.
    val coef = min(coef1, coef2).toFloat()
    var translateX = -origX
    var translateY = -origY
    // When the ratios differ, the shift is half the difference between the box's own width and
    // height, in picture units, added to one axis.
    if (coef1 != coef2) {
        if (coef1 < coef2) {
            // Taken when width limits the scale. For a 48 × 96 area, extraDy = (47.41 − 48.00) / 2
            // ≈ −0.295, so translateY becomes about −0.997 − 0.295 ≈ −1.292.
            val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
            translateY += extraDy
        } else {
            // For the 96 × 96 example, extraDx = (48.00 − 47.41) / 2 ≈ 0.295, so translateX
            // becomes about −0.090 + 0.295 ≈ 0.205.
            val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
            translateX += extraDx
        }
    }
    // Scale comes first and the translate then applies in the scaled space, so translateX and
    // translateY are in picture units. The clip is also in picture units and hides anything drawn
    // outside the box.
    withTransform({
        scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
        translate(translateX.toFloat(), translateY.toFloat())
        clipRect(left = 0.0f, top = 0.0f, right = fullOrigWidth.toFloat(), bottom = fullOrigHeight.toFloat(), clipOp = ClipOp.Intersect)
    }) {
        innerPaint(this)
    }
  }
 }

 /**
  * Picture-space bounds of the content: the box starts at (origX, origY) and is origWidth by
  * origHeight, and onDraw fits everything from the origin to its far corner.
  */
 companion object {
  val origWidth : Double = 47.32074737548828
  val origHeight : Double = 47.00310134887695
  val origX : Double = 0.08959072083234787
  val origY : Double = 0.996898889541626
 }

 /**
  * Draws the whole picture in one pass, back to front: the shadow (three shapes under a shared
  * stretch), then the sheet fill and border, then five bars, and last the white inner border.
  * Every group follows one pattern: push alpha and blend mode, multiply alpha by the group factor,
  * then save the canvas and apply the group matrix. It then draws, restores the canvas and pops
  * both stacks.
  */
 private fun _paint0(drawScope: DrawScope) {
  val drawContext = drawScope.drawContext
  // Captured once so every restore can put the draw size back to its value at entry.
  val previousSize = drawContext.size

  // save transform
  alphaStack.add(0, alpha)
  // A factor of 1 leaves alpha unchanged; the push still matters because the matching restore pops
  // it.
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  // Identity matrix: this level changes no coordinates and is closed by the last restore in the
  // method.
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // save transform
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  // A second identity level, closed by the next-to-last restore.
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // save transform
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  // Stretch for the shadow: x is scaled by about 0.0233 and y by about 0.0123, then moved by
  // (44.48, 44.42). The offsets sit in the last row because Compose's Matrix keeps its 4 × 4
  // values in column-major order. Example: shadow x −1559.25 maps to about 8.14, and −219.62 maps
  // to about 39.36.
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [0.023305727793157128, 0.0, 0.0, 0.012270584793166481, 44.47890601778182, 44.41690927168478, 0.0]
            0.023305727793157128f, 0f, 0f, 0f,
            0f, 0.012270584793166481f, 0f, 0f,
            0f, 0f, 1f, 0f,
            44.47890601778182f, 44.41690927168478f, 0f, 1f
        )
    )
  )

  // opacity
  alphaStack.add(0, alpha)
  // Each shadow group multiplies alpha by about 0.402. Its restore returns alpha to 1, so the
  // three shadow pieces do not compound each other.
  alpha *= 0.4020618556701031f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // Middle of the shadow: y from about −150.70 to 327.66 maps to about 42.57 to 48.44 after the
  // stretch.
  shape = Outline.Rectangle(rect = Rect(-1559.2522971777556f, -150.69685118491102f, -219.61877f, 327.66033717151855f))
  // Vertical gradient: transparent at top and bottom and opaque black at stop 0.5, so the strip is
  // darkest along its centre line and fades toward both edges.
  brush = Brush.linearGradient(colorStops= arrayOf(0f to Color(red=0, green=0, blue=0, alpha=0), 0.5f to Color(red=0, green=0, blue=0, alpha=255), 1.0f to Color(red=0, green=0, blue=0, alpha=0)), start = Offset(-1051.9353544613975f, -150.69684867348344f), end = Offset(-1051.9353544613975f, 327.6604f), tileMode = TileMode.Clamp)
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 0.4020618556701031f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // Reuses the Path when one exists; reset clears the previous contour so the shapes do not pile
  // up in one path.
  if (generalPath == null) generalPath = Path() else generalPath!!.reset()
  // Right cap: it starts at the strip's right edge (x about −219.62) and runs straight down its
  // full height, since the first cubic's control points equal its endpoints. It then bulges right
  // to x about 125.78 and back, forming a half-oval. After the stretch, 125.78 maps to about
  // 47.41, the far right of the fitting box.
  generalPath!!.moveTo(-219.61876111544053f, -150.68037254999975f)
  generalPath!!.cubicTo(-219.61876111544053f, -150.68037254999975f, -219.61876111544053f, 327.65042246195986f, -219.61876111544053f, 327.65042246195986f)
  generalPath!!.cubicTo(-76.74458750252602f, 328.5508666057115f, 125.78145571357647f, 220.48073702990433f, 125.78138219703133f, 88.45424173320955f)
  generalPath!!.cubicTo(125.78138219703133f, -43.572303964462306f, -33.655436972478854f, -150.68036072287246f, -219.61876111544056f, -150.68037254999978f)
  generalPath!!.close()
  shape = Outline.Generic(generalPath!!)
  // Radial fade from opaque black at a centre just inside the cap's straight edge to transparent
  // at radius 325, so the cap is darkest next to the strip.
  brush = Brush.radialGradient(colorStops= arrayOf(0f to Color(red=0, green=0, blue=0, alpha=255), 1.0f to Color(red=0, green=0, blue=0, alpha=0)), center = Offset(-211.14600128419735f, 85.66791324861312f), radius = 325f, tileMode = TileMode.Clamp)
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 0.4020618556701031f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  if (generalPath == null) generalPath = Path() else generalPath!!.reset()
  // The left cap mirrors the right one: straight edge at x about −1559.25, bulging out to about
  // −1904.65. That point maps to about 0.09, matching origX.
  generalPath!!.moveTo(-1559.2522971777556f, -150.68037254999975f)
  generalPath!!.cubicTo(-1559.2522971777556f, -150.68037254999975f, -1559.2522971777556f, 327.65042246195986f, -1559.2522971777556f, 327.65042246195986f)
  generalPath!!.cubicTo(-1702.1265212306703f, 328.5508666057115f, -1904.6524706878306f, 220.48073702990433f, -1904.6524632112856f, 88.45424173320955f)
  generalPath!!.cubicTo(-1904.6524632112856f, -43.572303964462306f, -1745.2157396742562f, -150.68036072287246f, -1559.2522971777558f, -150.68037254999978f)
  generalPath!!.close()
  shape = Outline.Generic(generalPath!!)
  // The centre at x about −1567.72 lies just inside this cap's straight edge, mirroring the right
  // cap's gradient.
  brush = Brush.radialGradient(colorStops= arrayOf(0f to Color(red=0, green=0, blue=0, alpha=255), 1.0f to Color(red=0, green=0, blue=0, alpha=0)), center = Offset(-1567.7246552342535f, 85.66791324861312f), radius = 325f, tileMode = TileMode.Clamp)
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // Sheet: about 39 wide and 45 high with corner radius about 1.13. It is filled with a diagonal
  // gradient from near-white at the upper left to a slightly darker gray at the lower right.
  shape = Outline.Rounded(roundRect = RoundRect(left = 4.501601635754497f, top = 1.4968988f, right = 43.498394f, bottom = 46.5f, radiusX = 1.1330158f, radiusY = 1.1330164892015492f))
  brush = Brush.linearGradient(colorStops= arrayOf(0f to Color(red=248, green=248, blue=247, alpha=255), 0.5992865657730741f to Color(red=232, green=232, blue=232, alpha=255), 1.0f to Color(red=226, green=226, blue=222, alpha=255)), start = Offset(19.70058799310589f, 16.127592253879218f), end = Offset(39.575283122715404f, 42.3443508337781f), tileMode = TileMode.Clamp)
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // The border is drawn after the fill, so the stroke, centred on the same outline and about 1
  // unit wide, lies on top of the fill's edge.
  brush = SolidColor(value = Color(red=136, green=138, blue=133, alpha=255))
  stroke = Stroke(width = 0.99999976f, miter = 4f, cap = StrokeCap.Butt, join = StrokeJoin.Miter,pathEffect = null)
  shape = Outline.Rounded(roundRect = RoundRect(left = 4.501601635754497f, top = 1.4968988f, right = 43.498394f, bottom = 46.5f, radiusX = 1.1330158f, radiusY = 1.1330164892015492f))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // First of five bars, each 2 units high on a 6-unit pitch (y 10, 16, 22, 28, 34) and each
  // starting at x = 9. Their right ends are 36, 34, about 31.97, 36 and 26, which gives a ragged
  // right edge.
  shape = Outline.Rectangle(rect = Rect(9.0f, 10.0f, 36.0f, 12.0f))
  brush = SolidColor(value = Color(red=153, green=153, blue=153, alpha=255))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  shape = Outline.Rectangle(rect = Rect(9.0f, 16.0f, 34.0f, 18.0f))
  brush = SolidColor(value = Color(red=153, green=153, blue=153, alpha=255))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  shape = Outline.Rectangle(rect = Rect(9.0f, 22.0f, 31.971529769897458f, 24.0f))
  brush = SolidColor(value = Color(red=153, green=153, blue=153, alpha=255))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  shape = Outline.Rectangle(rect = Rect(9.0f, 28.0f, 36.0f, 30.0f))
  brush = SolidColor(value = Color(red=153, green=153, blue=153, alpha=255))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  shape = Outline.Rectangle(rect = Rect(9.0f, 34.0f, 26.0f, 36.0f))
  brush = SolidColor(value = Color(red=153, green=153, blue=153, alpha=255))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

  // restore
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // opacity
  alphaStack.add(0, alpha)
  alpha *= 1f
  blendModeStack.add(0, BlendMode.SrcOver)
  blendMode = BlendMode.SrcOver
  drawContext.canvas.save()
  drawContext.transform.transform(
      Matrix(floatArrayOf(//  MATRIX:  [1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0]
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )
    )
  )

  // White border inset about one unit inside the sheet (5.5 against 4.5 on the left, 2.5 against
  // 1.5 at the top). With width about 1 it covers roughly 5.0 to 6.0, right against the gray
  // border's 4.0 to 5.0 band.
  brush = SolidColor(value = Color(red=255, green=255, blue=255, alpha=255))
  stroke = Stroke(width = 0.9999998f, miter = 4f, cap = StrokeCap.Butt, join = StrokeJoin.Miter,pathEffect = null)
  shape = Outline.Rectangle(rect = Rect(5.499712455272675f, 2.4997177049517636f, 42.525281810760486f, 45.522034019231796f))
  drawScope.drawOutline(shape!!, brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)

  // restore transform
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // restore transform
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

  // restore transform
  drawContext.canvas.restore()
  drawContext.size = previousSize
  alpha = alphaStack.removeAt(0)
  blendMode = blendModeStack.removeAt(0)

 }

 /**
  * Runs the full drawing, then drops the cached shape, path, brush and stroke and sets alpha back
  * to 1, so no drawing object from this pass is held until the next one.
  */
 private fun innerPaint(drawScope: DrawScope) {
      _paint0(drawScope)
      shape = null
      generalPath = null
      brush = null
      stroke = null
      clip = null
      alpha = 1f
  }
}
