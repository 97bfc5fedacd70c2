package com.rendavik.fitness_trainer.Model

/**
 * One centre found by the gym search.
 */
class SearchGymPOJO(val branchId: String, val branchName: String, val centreName: String, val logo: String)
