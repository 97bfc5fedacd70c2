/*
 * Callback that receives the new count when it changes.
 */
package com.rendavik.fitness_trainer.Interface

interface OnCountChangeListener {
    fun onCountChanged(count: Int)
}
