package com.rendavik.fitness_trainer.res.gymProfile

/** A branch's "timings" entries have the shape of the screen's own Timings. */
typealias Timings = com.rendavik.fitness_trainer.Model.Timings
