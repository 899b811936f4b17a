/*
 * Draws overlay parts on an Android Canvas by delegating to ten painter objects built in the
 * constructor. setGeometry stores a centre and radius that each draw method passes to its painter,
 * so it should be called before drawing; until then all three values are zero. Each draw method
 * only checks a field and delegates. The caller decides which parts to draw and in what order, and
 * later draws paint over earlier ones.
 */
package canvas.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;

import config.RenderConfig;

import painter.ArcPainter;
import painter.BackgroundPainter;
import painter.BorderPainter;
import painter.ClipPainter;
import painter.GradientPainter;
import painter.IconPainter;
import painter.LinePainter;
import painter.PathPainter;
import painter.ShapePainter;
import painter.TextPainter;

import state.RenderState;

public class OverlayRenderer {
    private TextPainter textPainter;
    private ShapePainter shapePainter;
    private PathPainter pathPainter;
    private ArcPainter arcPainter;
    private BackgroundPainter backgroundPainter;
    private BorderPainter borderPainter;
    private GradientPainter gradientPainter;
    private IconPainter iconPainter;
    private LinePainter linePainter;
    private ClipPainter clipPainter;

    /**
     * These are set only through setGeometry and read by the draw methods on each call, so a
     * change takes effect at the next draw.
     */
    private int centerX, centerY, radius;

    /**
     * One Paint is created and set to FILL with anti-aliasing. The same instance is then given to
     * all ten painters, along with the config.
     */
    public OverlayRenderer(RenderConfig config) {

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        backgroundPainter = new BackgroundPainter(paint, config);
        textPainter = new TextPainter(paint, config);
        borderPainter = new BorderPainter(paint, config);
        gradientPainter = new GradientPainter(paint, config);
        linePainter = new LinePainter(paint, config);
        shapePainter = new ShapePainter(paint, config);
        pathPainter = new PathPainter(paint, config);
        arcPainter = new ArcPainter(paint, config);
        iconPainter = new IconPainter(paint, config);
        clipPainter = new ClipPainter(paint, config);
    }

    /**
     * Arguments go to the background painter in the order canvas, centerX, the flag, centerY and
     * radius.
     */
    public void drawBackground(
            Canvas canvas,
            boolean isOriginalName
    ) {
        if (textPainter != null) {
            backgroundPainter.draw(canvas, centerX, isOriginalName, centerY, radius);
        }
    }

    public void drawText(
            Canvas canvas,
            RenderState state
    ) {
        if (textPainter != null) {
            textPainter.draw(canvas, state, centerX, centerY, radius);
        }
    }

    /**
     * The arc, line, path and gradient painters receive only centerY and radius, not centerX.
     */
    public void drawArc(Canvas canvas, RenderState state) {
        if (arcPainter != null) {
            arcPainter.draw(canvas, state, centerY, radius);
        }
    }

    public void drawShape(Canvas canvas, RenderState state) {
        if (shapePainter != null) {
            shapePainter.draw(canvas, state, centerX, centerY, radius);
        }
    }

    public void drawBorder(Canvas canvas, RenderState state) {
        if (borderPainter != null) {
            borderPainter.draw(canvas, state, centerX, centerY, radius);
        }
    }

    public void drawClip(Canvas canvas,  RenderState state) {
        if (clipPainter != null) {
            clipPainter.draw(canvas, state, centerX, centerY, radius);
        }
    }

    public void drawLine(Canvas canvas,  RenderState state) {
        if (linePainter != null) {
            linePainter.draw(canvas, state, centerY, radius);
        }
    }

    public void drawIcon(Canvas canvas,  RenderState state) {
        if (iconPainter != null) {
            iconPainter.draw(canvas, state, centerX, centerY, radius);
        }
    }

    public void drawPath(Canvas canvas,  RenderState state) {
        if (pathPainter != null) {
            pathPainter.draw(canvas, state, centerY, radius);
        }
    }

    public void drawGradient(Canvas canvas,  RenderState state) {
        if (gradientPainter != null) {
            gradientPainter.draw(canvas, state, centerY, radius);
        }
    }

    /**
     * w and h are stored unchanged as centerX and centerY, with no halving, so they must already
     * be the centre point.
     */
    public void setGeometry(int w, int h, int r) {
        centerX = w;
        centerY = h;
        radius = r;
    }
}
