/*
 * Callback that receives the index of the newly selected item.
 */
package com.rendavik.fitness_trainer.Interface

interface OnIndexChangedLIstener {
    fun onIndexChanged(indexSelected: Int)
}
