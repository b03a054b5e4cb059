/*
 * Renders the two tango justify painters off screen at a pixel size given on the command line and
 * saves each as a PNG named after its painter in the output folder. The argument count is checked
 * before anything is parsed. Each painter is drawn into its own new bitmap through a
 * CanvasDrawScope at density 1 and left to right, then turned into an AWT image for ImageIO.
 */
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.pushingpixels.aurora.tools.screenshot.svg.tango.format_justify_center
import org.pushingpixels.aurora.tools.screenshot.svg.tango.format_justify_left
import java.io.File
import javax.imageio.ImageIO

/**
 * Draws both icons off screen and writes one PNG per icon.
 * Usage: DrawIconsKt OUTPUT_FOLDER WIDTH HEIGHT (pixels, density 1).
 */
fun main(args: Array<String>) {
    require(args.size == 3) { "usage: OUTPUT_FOLDER WIDTH HEIGHT" }
    val folder = File(args[0])
    // toInt throws NumberFormatException when the width or height is not a whole number.
    val width = args[1].toInt()
    val height = args[2].toInt()
    // Creates the folder and any missing parents before the first write.
    folder.mkdirs()
    val painters = listOf(
        "format_justify_left" to format_justify_left(),
        "format_justify_center" to format_justify_center()
    )
    for ((name, painter) in painters) {
        // A new bitmap for each painter keeps one icon's pixels out of the next file.
        val bitmap = ImageBitmap(width, height)
        val size = Size(width.toFloat(), height.toFloat())
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), size) {
            with(painter) { draw(size) }
        }
        val file = File(folder, "$name.png")
        ImageIO.write(bitmap.toAwtImage(), "png", file)
        println("wrote $file")
    }
}
