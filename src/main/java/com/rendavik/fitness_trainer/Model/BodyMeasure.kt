/*
 * Pairs a body part name with its measured value, both kept as strings that default to empty.
 */
package com.rendavik.fitness_trainer.Model

class BodyMeasure {
    var bodypartName = ""
    var bosyPartValue = ""

    constructor() {}

    constructor(bodypartName: String, bosyPartValue: String) {
        this.bodypartName = bodypartName
        this.bosyPartValue = bosyPartValue
    }
}
