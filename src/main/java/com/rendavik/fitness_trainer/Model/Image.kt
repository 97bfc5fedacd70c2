package com.rendavik.fitness_trainer.Model

import java.io.Serializable

/**
 * A gallery image, passed to the slideshow in a Bundle, so it must stay Serializable.
 */
class Image : Serializable {
    var name: String? = null
    var thumbnilurl: String? = null
    var url: String? = null
}
