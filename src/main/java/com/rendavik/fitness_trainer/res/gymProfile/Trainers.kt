package com.rendavik.fitness_trainer.res.gymProfile

/**
 * One entry of a branch's "trainers" array. The screen reads the trainers from the answer's JSON
 * itself, so none of the entry's fields are kept here.
 */
class Trainers
