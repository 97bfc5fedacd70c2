/*
 * Callback to move to the next fragment, given a count and workout id.
 */
package com.rendavik.fitness_trainer.Interface

interface NextFrag {
    fun onNextFragment(count: Int, workoutId: String)
}
