package com.rendavik.fitness_trainer.Interface

/**
 * Callback that receives a tag string through onClickOpenNav.
 */
interface onNavDraweOpen {
    fun onClickOpenNav(tag: String)
}
