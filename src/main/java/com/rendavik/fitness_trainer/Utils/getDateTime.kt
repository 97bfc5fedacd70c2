package com.rendavik.fitness_trainer.Utils

/** The notification and workout dates are shown as getBillingDate shows a bill's date. */
typealias getDateTime = getBillingDate
