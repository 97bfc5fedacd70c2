package com.rendavik.fitness_trainer.res.gymProfile

/** A branch's "location" has the same GeoJSON shape as in the nearby-gym list. */
typealias Location = com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.Location
