/*
 * Describes one workout set, with its schedule, day and ids as strings in a Serializable class,
 * filled by direct assignment.
 */
package com.rendavik.fitness_trainer.Model

import java.io.Serializable

class Sets : Serializable {
    var weight = ""
    var repetition = ""
    var setNo = ""
    var setid = ""
    var workoutId = ""
    var workoutName = ""
    var descriptions = ""
    var day = ""
    var scheduleName = ""
    var exerciseId = ""
}
