/*
 * Holds string keys as instance members, so each use needs an instance; the var keys are
 * reassignable.
 */
package com.rendavik.fitness_trainer.constant

class constantVariable {
     val ATTENNDANCE = "QRCode"
     val BARNCHID = "branchId"
     val GYM_DATA = "gymdata"
     var DATE = "date"
     var SHIFT_IN_TIME = "in"
     var SHIFT_OUT_TIME = "out"
     var InOut = "inOut"
     var SHIFT = "Shift"
     var SHIFT_FOR = "trainer"
}
