// Stands in for com.varunest.sparkbutton.SparkButton (sparkbutton, not served at any version): an
// icon button that a click checks and unchecks (shown through the selected state of its drawable).
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {
    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setSelected(!isSelected());
        return super.performClick();
    }
}
