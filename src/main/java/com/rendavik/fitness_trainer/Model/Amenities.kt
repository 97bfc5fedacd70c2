/*
 * Holds a single service name, defaulting to empty, in a Serializable class.
 */
package com.rendavik.fitness_trainer.Model

import java.io.Serializable

class Amenities : Serializable {
    var service = ""
}
