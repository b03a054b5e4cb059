/*
 * Draws a fixed vector icon into a Compose DrawScope: a light rounded page with a gray border and
 * an inner white outline, five gray horizontal bars centered near the page's middle, and a soft
 * dark gradient band across the page's bottom edge. onDraw clips to the canvas, picks one scale
 * that fits the icon's box and shifts the box to the origin, then innerPaint runs paint and clears
 * the scratch fields. paint walks nested withTransform groups, pushing alpha and blend mode onto
 * front-indexed lists before each group and popping them after, so opacity multiplies down the
 * nesting and is restored on exit. Every shape goes through shared mutable fields that each step
 * overwrites just before its drawOutline call, so the drawing depends on that assign-then-draw
 * order.
 */
package org.pushingpixels.aurora.tools.screenshot.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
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
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

/**
 * Has no constructor parameters: every coordinate, color and opacity is a literal inside paint, so
 * the only input is the DrawScope size Compose passes to onDraw.
 */
class format_justify_center : Painter() {
    /**
     * Outline handed to the current drawOutline; each step replaces it right before drawing, so
     * between steps it only holds the last shape drawn.
     */
    private var shape: Outline? = null

    /**
     * Path shared by the two curved band ends; built on the first end in a draw, reset before the
     * second, and set back to null by innerPaint after every draw.
     */
    private var generalPath: Path? = null

    /**
     * Current fill or stroke brush, reassigned before each drawOutline and read through
     * checkNotNull, which throws IllegalStateException if a step draws before assigning it.
     */
    private var brush: Brush? = null

    /**
     * Stroke style for the two outlined steps, the page border and the inner white outline; fill
     * steps pass Fill directly and never read this field.
     */
    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * Unspecified means the painter reports no preferred size, so the scale chosen in onDraw comes
     * entirely from the DrawScope size the caller provides.
     */
    override val intrinsicSize: Size
        get() =
            Size.Unspecified

    /**
     * Effective opacity for the group being drawn, the product of every enclosing group's factor.
     * It is 1.0 everywhere except the three dark band pieces, where it is 1 × 1 × 1 × 0.40206185 =
     * 0.40206185.
     */
    private var alpha: Float = 1.0f

    /**
     * Blend mode passed to each drawOutline; DrawScope.DefaultBlendMode is SrcOver, and every
     * group in paint also sets SrcOver.
     */
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Saved alpha values with the top of the stack at index 0. Declared after alpha so its single
     * starting element is the already-set 1.0f; each push in paint has a matching pop, so after a
     * draw the list holds one element again.
     */
    private val alphaStack = mutableListOf(alpha)

    /**
     * Saved blend modes, index 0 being the top; kept in step with alphaStack, one push and one pop
     * per group.
     */
    private val blendModeStack = mutableListOf(blendMode)

    /**
     * Draws the icon back to front: the dark band and its two curved ends, then the page fill, the
     * page border, the five bars, and the inner white outline last, so later shapes cover earlier
     * ones wherever they overlap.
     */
    private fun paint(drawScope: DrawScope) {
        // Each group saves the current alpha at the front of the stack and multiplies alpha by the
        // group's factor; the matching removeAt(0) after the group's block puts the saved value
        // back.
        alphaStack.add(0, alpha)
        alpha *= 1.0000000f
        // The value pushed is the literal SrcOver rather than the current blendMode, so the pop
        // after each group sets blendMode to SrcOver whatever it held before.
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        with(drawScope) {
            withTransform({
                // A Compose Matrix with 1 at indices 0, 5, 10 and 15 and 0 elsewhere is the
                // identity, so this group and the others built the same way leave coordinates
                // unchanged; withTransform still saves and restores the canvas around the block.
                transform(Matrix().apply {
                    values[0] = 1.0f
                    values[1] = 0.0f
                    values[2] = 0.0f
                    values[3] = 0.0f
                    values[4] = 0.0f
                    values[5] = 1.0f
                    values[6] = 0.0f
                    values[7] = 0.0f
                    values[8] = 0.0f
                    values[9] = 0.0f
                    values[10] = 1.0f
                    values[11] = 0.0f
                    values[12] = 0.0f
                    values[13] = 0.0f
                    values[14] = 0.0f
                    values[15] = 1.0f
                })
            }) {
                alphaStack.add(0, alpha)
                alpha *= 1.0000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                withTransform({
                    transform(Matrix().apply {
                        values[0] = 1.0f
                        values[1] = 0.0f
                        values[2] = 0.0f
                        values[3] = 0.0f
                        values[4] = 0.0f
                        values[5] = 1.0f
                        values[6] = 0.0f
                        values[7] = 0.0f
                        values[8] = 0.0f
                        values[9] = 0.0f
                        values[10] = 1.0f
                        values[11] = 0.0f
                        values[12] = 0.0f
                        values[13] = 0.0f
                        values[14] = 0.0f
                        values[15] = 1.0f
                    })
                }) {
                    // The two identity groups above change nothing, so the matrix set here maps
                    // straight into icon units; it covers the band and both of its ends and is
                    // undone when this block closes, before the page is drawn.
                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            // Index 0 scales x, index 5 scales y, indices 12 and 13 translate: x'
                            // = 0.02330573·x + 44.47891 and y' = 0.01227058·y + 44.41691. The
                            // band's left edge x = -1559.2523 lands near 8.14 and its right edge x
                            // = -219.61877 near 39.36, so the large coordinates below shrink onto
                            // the icon's lower part.
                            values[0] = 0.02330573f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 0.01227058f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 44.47891f
                            values[13] = 44.41691f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        alphaStack.add(0, alpha)
                        // The three band pieces each use this factor inside their own push and
                        // pop, so the factor never compounds: every piece draws at 0.40206185, not
                        // at 0.40206185 squared.
                        alpha *= 0.40206185f
                        blendModeStack.add(0, BlendMode.SrcOver)
                        blendMode = BlendMode.SrcOver
                        withTransform({
                            transform(Matrix().apply {
                                values[0] = 1.0f
                                values[1] = 0.0f
                                values[2] = 0.0f
                                values[3] = 0.0f
                                values[4] = 0.0f
                                values[5] = 1.0f
                                values[6] = 0.0f
                                values[7] = 0.0f
                                values[8] = 0.0f
                                values[9] = 0.0f
                                values[10] = 1.0f
                                values[11] = 0.0f
                                values[12] = 0.0f
                                values[13] = 0.0f
                                values[14] = 0.0f
                                values[15] = 1.0f
                            })
                        }) {
                            // Straight middle of the band. In icon units it spans x ≈ 8.14..39.36
                            // and y from -150.69685·0.01227058 + 44.41691 ≈ 42.57 to
                            // 327.66034·0.01227058 + 44.41691 ≈ 48.44, straddling the page's
                            // bottom edge at 46.5.
                            shape = Outline.Rectangle(
                                Rect(
                                    -1559.2523f,
                                    -150.69685f,
                                    -219.61877f,
                                    327.66034f
                                )
                            )
                            // Vertical gradient whose start and end y match the rectangle's top
                            // and bottom: transparent at both edges, opaque black at the midpoint
                            // y ≈ 88.48, which maps to about 45.50 in icon units, so the band is
                            // darkest along that row and fades above and below.
                            brush =
                                Brush.linearGradient(
                                    0.0000000f to Color(0x0),
                                    0.5000000f to Color(0xFF000000),
                                    1.0000000f to Color(0x0),
                                    tileMode = TileMode.Clamp,
                                    start = Offset(
                                        -1051.9354f, -150.69684f
                                    ),
                                    end = Offset(
                                        -1051.9354f, 327.6604f
                                    )
                                )
                            // Receives the accumulated alpha, so the gradient's black stop shows
                            // at about 40% opacity.
                            drawOutline(
                                checkNotNull(shape),
                                checkNotNull(brush),
                                alpha,
                                Fill,
                                null,
                                blendMode
                            )
                        }
                        // Pops the values saved before this piece, returning alpha to 1.0 before
                        // the next piece multiplies it again.
                        alpha = alphaStack.removeAt(0)
                        blendMode = blendModeStack.removeAt(0)

                        alphaStack.add(0, alpha)
                        alpha *= 0.40206185f
                        blendModeStack.add(0, BlendMode.SrcOver)
                        blendMode = BlendMode.SrcOver
                        withTransform({
                            transform(Matrix().apply {
                                values[0] = 1.0f
                                values[1] = 0.0f
                                values[2] = 0.0f
                                values[3] = 0.0f
                                values[4] = 0.0f
                                values[5] = 1.0f
                                values[6] = 0.0f
                                values[7] = 0.0f
                                values[8] = 0.0f
                                values[9] = 0.0f
                                values[10] = 1.0f
                                values[11] = 0.0f
                                values[12] = 0.0f
                                values[13] = 0.0f
                                values[14] = 0.0f
                                values[15] = 1.0f
                            })
                        }) {
                            // At this point in a draw generalPath is null, either never set or
                            // cleared by innerPaint, so a new Path is made here; the same check at
                            // the left end takes the reset branch.
                            if (generalPath == null) {
                                generalPath = Path()
                            } else {
                                checkNotNull(generalPath).reset()
                            }
                            checkNotNull(generalPath).moveTo(
                                -219.61876f,
                                -150.68037f
                            )
                            // Control points equal the endpoints, so this cubic is a straight
                            // vertical segment along x = -219.61876, the band rectangle's right
                            // edge.
                            checkNotNull(generalPath).cubicTo(
                                -219.61876f,
                                -150.68037f,
                                -219.61876f,
                                327.65042f,
                                -219.61876f,
                                327.65042f
                            )
                            // This cubic and the next bulge out to x ≈ 125.78 and come back to the
                            // start, forming a rounded end flush with the rectangle; that far
                            // point maps to 125.78138·0.02330573 + 44.47891 ≈ 47.41, the icon's
                            // right bound origX + origWidth.
                            checkNotNull(generalPath).cubicTo(
                                -76.74459f,
                                328.55087f,
                                125.78146f,
                                220.48074f,
                                125.78138f,
                                88.45424f
                            )
                            checkNotNull(generalPath).cubicTo(
                                125.78138f,
                                -43.572304f,
                                -33.655437f,
                                -150.68036f,
                                -219.61876f,
                                -150.68037f
                            )
                            // The last cubic already ends at the start point, so close() only
                            // marks the contour closed for filling.
                            checkNotNull(generalPath).close()
                            // Outline.Generic wraps this Path object; it is drawn below, before
                            // the left end resets the same Path.
                            shape =
                                Outline.Generic(checkNotNull(generalPath))
                            // Radial fade from opaque black at the center to transparent at radius
                            // 325. The group's unequal x and y scales turn the circle into an
                            // ellipse with half-axes about 325·0.02330573 ≈ 7.57 and
                            // 325·0.01227058 ≈ 3.99 in icon units, centered at x = -211.146, just
                            // outside the rectangle's right edge.
                            brush =
                                Brush.radialGradient(
                                    0.0000000f to Color(0xFF000000),
                                    1.0000000f to Color(0x0),
                                    tileMode = TileMode.Clamp,
                                    center = Offset(
                                        -211.146f, 85.66791f
                                    ),
                                    radius = 325.0f
                                )
                            drawOutline(
                                checkNotNull(shape),
                                checkNotNull(brush),
                                alpha,
                                Fill,
                                null,
                                blendMode
                            )
                        }
                        alpha = alphaStack.removeAt(0)
                        blendMode = blendModeStack.removeAt(0)

                        alphaStack.add(0, alpha)
                        alpha *= 0.40206185f
                        blendModeStack.add(0, BlendMode.SrcOver)
                        blendMode = BlendMode.SrcOver
                        withTransform({
                            transform(Matrix().apply {
                                values[0] = 1.0f
                                values[1] = 0.0f
                                values[2] = 0.0f
                                values[3] = 0.0f
                                values[4] = 0.0f
                                values[5] = 1.0f
                                values[6] = 0.0f
                                values[7] = 0.0f
                                values[8] = 0.0f
                                values[9] = 0.0f
                                values[10] = 1.0f
                                values[11] = 0.0f
                                values[12] = 0.0f
                                values[13] = 0.0f
                                values[14] = 0.0f
                                values[15] = 1.0f
                            })
                        }) {
                            // generalPath still holds the right end from the step before, so this
                            // takes the reset branch; without the reset the left end would be
                            // appended to the right end's contour.
                            if (generalPath == null) {
                                generalPath = Path()
                            } else {
                                checkNotNull(generalPath).reset()
                            }
                            // Mirrors the right end: starts at the rectangle's left edge x =
                            // -1559.2523 and bulges out to x = -1904.6525, which maps to about
                            // 0.09 in icon units, close to origX.
                            checkNotNull(generalPath).moveTo(
                                -1559.2523f,
                                -150.68037f
                            )
                            checkNotNull(generalPath).cubicTo(
                                -1559.2523f,
                                -150.68037f,
                                -1559.2523f,
                                327.65042f,
                                -1559.2523f,
                                327.65042f
                            )
                            checkNotNull(generalPath).cubicTo(
                                -1702.1265f,
                                328.55087f,
                                -1904.6525f,
                                220.48074f,
                                -1904.6525f,
                                88.45424f
                            )
                            checkNotNull(generalPath).cubicTo(
                                -1904.6525f,
                                -43.572304f,
                                -1745.2157f,
                                -150.68036f,
                                -1559.2523f,
                                -150.68037f
                            )
                            checkNotNull(generalPath).close()
                            shape =
                                Outline.Generic(checkNotNull(generalPath))
                            // Same radial fade as the right end, centered at x = -1567.7247, just
                            // outside the rectangle's left edge.
                            brush =
                                Brush.radialGradient(
                                    0.0000000f to Color(0xFF000000),
                                    1.0000000f to Color(0x0),
                                    tileMode = TileMode.Clamp,
                                    center = Offset(
                                        -1567.7247f, 85.66791f
                                    ),
                                    radius = 325.0f
                                )
                            drawOutline(
                                checkNotNull(shape),
                                checkNotNull(brush),
                                alpha,
                                Fill,
                                null,
                                blendMode
                            )
                        }
                        alpha = alphaStack.removeAt(0)
                        blendMode = blendModeStack.removeAt(0)
                    }
                    // Closes the scaled band group, so the page and bars below are drawn in plain
                    // icon units again.
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = 1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Page body in icon units: x 4.50..43.50 and y 1.50..46.50, with corner
                        // radii of about 1.13.
                        shape = Outline.Rounded(
                            RoundRect(
                                4.5016017f,
                                1.4968988f,
                                43.498394f,
                                46.5f,
                                1.1330158f,
                                1.1330165f
                            )
                        )
                        // Diagonal gradient through three light grays from (19.70, 16.13) toward
                        // (39.58, 42.34). Clamp holds the end colors past those points, so the
                        // page's top-left corner shows the first color and its bottom-right corner
                        // the last.
                        brush = Brush.linearGradient(
                            0.0000000f to Color(
                                0xFFF8F8F7
                            ), 0.59928656f to Color(
                                0xFFE8E8E8
                            ), 1.0000000f to Color(
                                0xFFE2E2DE
                            ),
                            tileMode = TileMode.Clamp,
                            start = Offset(
                                19.700588f, 16.127592f
                            ),
                            end = Offset(
                                39.575283f, 42.34435f
                            )
                        )
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                        // Border pass: brush and stroke are replaced and shape is rebuilt from the
                        // same rectangle, so the gray outline traces the filled page exactly.
                        brush = SolidColor(Color(0xFF888A85))
                        // Width about 1.0, miter limit 4. The stroke is centered on the edge, so
                        // on the left side it covers x 4.0..5.0, half outside and half inside the
                        // page.
                        stroke = Stroke(
                            0.99999976f,
                            4.0f,
                            StrokeCap.Butt,
                            StrokeJoin.Miter
                        )
                        shape = Outline.Rounded(
                            RoundRect(
                                4.5016017f,
                                1.4968988f,
                                43.498394f,
                                46.5f,
                                1.1330158f,
                                1.1330165f
                            )
                        )
                        // Uses the stroke as the draw style; alpha is 1.0 in this group, so the
                        // border draws fully opaque.
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            checkNotNull(stroke),
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            // Index 0 set to -1 mirrors x: a point (x, y) is drawn at (-x, y), so
                            // the negative rectangles below land at positive x.
                            values[0] = -1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Mirrored, this bar spans x 11..37 and y 10..12; its midpoint x = 24
                        // matches the page's center (4.50 + 43.50) / 2 = 24.
                        shape =
                            Outline.Rectangle(
                                Rect(
                                    -37.0f,
                                    10.0f,
                                    -11.0f,
                                    12.0f
                                )
                            )
                        // Solid mid-gray, the same color used for all five bars.
                        brush = SolidColor(Color(0xFF999999))
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = -1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Spans x 12..35 and y 16..18, midpoint 23.5. Bar tops step by 6 units
                        // (10, 16, 22, 28, 34) and each bar is 2 units tall.
                        shape =
                            Outline.Rectangle(
                                Rect(
                                    -35.0f,
                                    16.0f,
                                    -12.0f,
                                    18.0f
                                )
                            )
                        brush = SolidColor(Color(0xFF999999))
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = -1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Spans x 13..34 and y 22..24; narrower than the first two bars but still
                        // centered near x 23.5.
                        shape =
                            Outline.Rectangle(
                                Rect(
                                    -34.0f,
                                    22.0f,
                                    -13.0f,
                                    24.0f
                                )
                            )
                        brush = SolidColor(Color(0xFF999999))
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = -1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Spans x 11..37 and y 28..30, the same extent as the top bar.
                        shape =
                            Outline.Rectangle(
                                Rect(
                                    -37.0f,
                                    28.0f,
                                    -11.0f,
                                    30.0f
                                )
                            )
                        brush = SolidColor(Color(0xFF999999))
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = -1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Shortest bar, x 15..32 and y 34..36: width 17 against 26 for the widest.
                        shape =
                            Outline.Rectangle(
                                Rect(
                                    -32.0f,
                                    34.0f,
                                    -15.0f,
                                    36.0f
                                )
                            )
                        brush = SolidColor(Color(0xFF999999))
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            Fill,
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)

                    alphaStack.add(0, alpha)
                    alpha *= 1.0000000f
                    blendModeStack.add(0, BlendMode.SrcOver)
                    blendMode = BlendMode.SrcOver
                    withTransform({
                        transform(Matrix().apply {
                            values[0] = 1.0f
                            values[1] = 0.0f
                            values[2] = 0.0f
                            values[3] = 0.0f
                            values[4] = 0.0f
                            values[5] = 1.0f
                            values[6] = 0.0f
                            values[7] = 0.0f
                            values[8] = 0.0f
                            values[9] = 0.0f
                            values[10] = 1.0f
                            values[11] = 0.0f
                            values[12] = 0.0f
                            values[13] = 0.0f
                            values[14] = 0.0f
                            values[15] = 1.0f
                        })
                    }) {
                        // Drawn last, so the white line sits over the page fill along all four
                        // sides.
                        brush = SolidColor(Color(0xFFFFFFFF))
                        stroke = Stroke(
                            0.9999998f,
                            4.0f,
                            StrokeCap.Butt,
                            StrokeJoin.Miter
                        )
                        // Inset about one unit from the page on each side (4.50 to 5.50, 1.50 to
                        // 2.50, 43.50 to 42.53, 46.50 to 45.52). At width about 1 it covers x
                        // 5.0..6.0 on the left, right next to the gray border's inner half at
                        // 4.5..5.0.
                        shape = Outline.Rectangle(
                            Rect(
                                5.4997125f,
                                2.4997177f,
                                42.52528f,
                                45.522034f
                            )
                        )
                        drawOutline(
                            checkNotNull(shape),
                            checkNotNull(brush),
                            alpha,
                            checkNotNull(stroke),
                            null,
                            blendMode
                        )
                    }
                    alpha = alphaStack.removeAt(0)
                    blendMode = blendModeStack.removeAt(0)
                }
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            }
            // After this outermost pop both stacks are back to their single starting element.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * Runs paint, then clears the scratch fields so no Path, Brush, Stroke or Outline is kept
     * between draws, and the next draw builds a new Path at the first band end. alpha is reset to
     * 1.0f even though the balanced stack already left it there; blendMode stays as paint left it.
     */
    private fun innerPaint(drawScope: DrawScope) {
        paint(drawScope)
        this.shape = null
        this.generalPath = null
        this.brush = null
        this.stroke = null
        this.clip = null
        alpha = 1.0f
    }

    /**
     * Maps the icon's box onto the canvas: clip to the canvas, pick one scale so the box fits both
     * ways, shift so the box starts at the origin, then draw through innerPaint.
     */
    override fun DrawScope.onDraw() {
        withTransform({
            clipRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                clipOp = ClipOp.Intersect
            )
        }) {
            // Far bounds of the icon in its own units: 0.08959 + 47.32075 ≈ 47.41 wide and 0.99690
            // + 47.00310 ≈ 48.00 tall, measured from 0 so the fit also covers the content's
            // starting offset.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight

            // origX and the other bounds are Double, so the ratios and translations are computed
            // as Double and converted with toFloat where drawing calls need Float.
            val coef1 =
                size.width / fullOrigWidth
            val coef2 =
                size.height / fullOrigHeight
            // Taking the smaller ratio keeps the whole box visible. On a 48×48 canvas coef1 = 48 /
            // 47.41 ≈ 1.0124 and coef2 = 48 / 48.00 = 1.0, so coef = 1.0.
            val coef =
                kotlin.math.min(
                    coef1,
                    coef2
                ).toFloat()

            // Moves the content's top-left corner (origX, origY) to the origin; translate runs
            // after scale below, so these offsets are in icon units.
            var translateX = -origX
            var translateY = -origY

            // Equal ratios add nothing. Otherwise half the difference between the two far bounds
            // is added along one axis; that offset uses icon units only, so it does not depend on
            // the canvas size.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // Taken when width is the tighter ratio; extraDy is half of fullOrigWidth -
                    // fullOrigHeight, about (47.41 - 48.00) / 2 ≈ -0.295 with these bounds.
                    val extraDy =
                        ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    // 48×48 example: coef1 > coef2, so extraDx = (48.00 - 47.41) / 2 ≈ 0.295 and
                    // translateX = -0.0896 + 0.295 ≈ 0.205, while translateY stays -0.997.
                    val extraDx =
                        ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }

            // Inside withTransform the scale is applied first and the translate then works in the
            // scaled space, so an icon point p lands at coef·(p + translate) on the canvas.
            withTransform({
                scale(
                    coef,
                    coef,
                    pivot = Offset.Zero
                )
                translate(
                    left = translateX.toFloat(),
                    top = translateY.toFloat()
                )
                // Set after scale and translate, so it is in the same units as paint's
                // coordinates: anything past x ≈ 47.41 or y ≈ 48.00 is cut off, such as the band's
                // lower edge near y 48.44.
                clipRect(
                    left = 0.0f,
                    top = 0.0f,
                    right = fullOrigWidth.toFloat(),
                    bottom = fullOrigHeight.toFloat(),
                    clipOp = ClipOp.Intersect
                )
            }) {
                // Receives the transformed scope, so every literal coordinate in paint is read in
                // icon units.
                innerPaint(
                    this
                )
            }
        }
    }

    companion object {
        /**
         * Left offset of the content in icon units; onDraw adds it to origWidth for the fit box
         * and subtracts it in the translation.
         */
        val origX = 0.08959072083234787

        /**
         * Top offset of the content; subtracted in onDraw so the content begins at the top of the
         * canvas.
         */
        val origY = 0.996898889541626

        val origWidth = 47.32074737548828

        val origHeight = 47.00310134887695
    }
}
