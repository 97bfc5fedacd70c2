package com.rendavik.fitness_trainer.Model

class CategoryNames {
    var gymtype = ""
}
