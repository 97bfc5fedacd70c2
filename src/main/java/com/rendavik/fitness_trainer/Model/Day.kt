/*
 * Holds a day name and whether it is selected, unselected by default.
 */
package com.rendavik.fitness_trainer.Model

class Day {
    var dayName = ""
    var isSelected = false
}
