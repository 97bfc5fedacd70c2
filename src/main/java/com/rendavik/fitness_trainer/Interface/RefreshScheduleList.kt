/*
 * Callback asking for a list refresh for the given user id.
 */
package com.rendavik.fitness_trainer.Interface

interface RefreshScheduleList {
    fun onListRefresh(userId: String)
}
