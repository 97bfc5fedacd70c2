// Stands in for com.warkiz.widget.SeekParams (IndicatorSeekBar, not served at any version).
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
