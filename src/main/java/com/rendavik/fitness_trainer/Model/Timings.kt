package com.rendavik.fitness_trainer.Model

/**
 * One day's opening hours. Gson also fills it from a branch's "timings" entries.
 */
class Timings {
    var day = ""
    var from = ""
    var to = ""
}
