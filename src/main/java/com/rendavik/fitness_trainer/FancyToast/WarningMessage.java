package com.rendavik.fitness_trainer.FancyToast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a warning as a short toast when constructed.
 */
public class WarningMessage {
    public WarningMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
