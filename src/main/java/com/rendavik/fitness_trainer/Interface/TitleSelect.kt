/*
 * Single-method callback that receives a title string through setTitle.
 */
package com.rendavik.fitness_trainer.Interface

interface TitleSelect {
    fun setTitle(title: String)
}
