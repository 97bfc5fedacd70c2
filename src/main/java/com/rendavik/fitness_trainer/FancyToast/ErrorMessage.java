package com.rendavik.fitness_trainer.FancyToast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows an error as a short toast when constructed.
 */
public class ErrorMessage {
    public ErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
