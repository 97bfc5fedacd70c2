// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

public class EdgeEffectCompat {
    private final EdgeEffect effect;

    public EdgeEffectCompat(Context context) { effect = new EdgeEffect(context); }

    public void setSize(int width, int height) { effect.setSize(width, height); }

    public boolean isFinished() { return effect.isFinished(); }

    public void finish() { effect.finish(); }

    public boolean onPull(float deltaDistance) { effect.onPull(deltaDistance); return true; }

    public boolean onRelease() { effect.onRelease(); return effect.isFinished(); }

    public boolean draw(Canvas canvas) { return effect.draw(canvas); }
}
