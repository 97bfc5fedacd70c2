/*
 * Generic click callback that hands over the clicked item of type T.
 */
package com.rendavik.fitness_trainer.Interface

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
