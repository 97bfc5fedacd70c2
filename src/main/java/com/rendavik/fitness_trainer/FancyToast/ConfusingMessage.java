package com.rendavik.fitness_trainer.FancyToast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows an unexpected condition (such as no connection) as a short toast when constructed.
 */
public class ConfusingMessage {
    public ConfusingMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
