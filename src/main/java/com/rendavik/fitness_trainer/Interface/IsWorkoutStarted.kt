/*
 * Reports whether a workout started and the page position; value defaults to false.
 */
package com.rendavik.fitness_trainer.Interface

public interface IsWorkoutStarted {
    fun onWorkoutStarted(value: Boolean = false, pagePosition: Int)
}
