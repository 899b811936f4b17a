// Stand-ins for the overlay renderer's painters (packages painter, config and state), which the
// first commit's canvas.overlay.OverlayRenderer draws through and which nothing serves: a renderer
// is not rebuilt here, so each painter takes the shared Paint and the config and draws nothing.
package painter

import android.graphics.Canvas
import android.graphics.Paint
import config.RenderConfig
import state.RenderState

abstract class Painter(protected val paint: Paint, protected val config: RenderConfig)

class BackgroundPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, centerX: Int, isOriginalName: Boolean, centerY: Int, radius: Int) = Unit
}

class TextPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerX: Int, centerY: Int, radius: Int) = Unit
}

class ShapePainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerX: Int, centerY: Int, radius: Int) = Unit
}

class BorderPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerX: Int, centerY: Int, radius: Int) = Unit
}

class ClipPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerX: Int, centerY: Int, radius: Int) = Unit
}

class IconPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerX: Int, centerY: Int, radius: Int) = Unit
}

class ArcPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerY: Int, radius: Int) = Unit
}

class LinePainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerY: Int, radius: Int) = Unit
}

class PathPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerY: Int, radius: Int) = Unit
}

class GradientPainter(paint: Paint, config: RenderConfig) : Painter(paint, config) {
    fun draw(canvas: Canvas, state: RenderState, centerY: Int, radius: Int) = Unit
}
