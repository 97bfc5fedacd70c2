/*
 * Callback asking the implementer to refresh its list, with no arguments.
 */
package com.rendavik.fitness_trainer.Interface

interface RefreshList {
    fun onListRefresh()
}
