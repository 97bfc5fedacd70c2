/*
 * Callback to go back to the previous fragment, given a count.
 */
package com.rendavik.fitness_trainer.Interface

interface PreviousFrag {
    fun onPreviousFragment(count: Int)
}
