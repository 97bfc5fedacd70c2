/*
 * Holds one set's weight, repetition count and index, all as strings defaulting to empty.
 */
package com.rendavik.fitness_trainer.Model

class SetPoJo {
    var weight = ""
    var repetation = ""
    var index = ""

    constructor() {}

    constructor(weight: String, repetation: String, index: String) {
        this.weight = weight
        this.repetation = repetation
        this.index = index
    }
}
