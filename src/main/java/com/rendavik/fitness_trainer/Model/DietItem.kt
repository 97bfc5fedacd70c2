/*
 * Describes one timed diet entry, with hour, minute and unit kept as separate strings and set
 * through the five-argument constructor or directly.
 */
package com.rendavik.fitness_trainer.Model

class DietItem {
    var hour = ""
    var minut = ""
    var unit = ""
    var description = ""
    var title = ""

    constructor() {}

    constructor(hour: String, minut: String, unit: String, description: String, title: String) {
        this.hour = hour
        this.minut = minut
        this.unit = unit
        this.description = description
        this.title = title
    }
}
