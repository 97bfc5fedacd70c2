/*
 * Callback interface signalling that an activity has been closed.
 */
package com.rendavik.fitness_trainer.Interface

public interface ActivityFinished {
    fun activityClosed()
}
