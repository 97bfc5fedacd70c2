/*
 * Declares an empty public class in the app package, with no members.
 */
package com.rendavik.fitness_trainer;

public class DataBindingTriggerClass {
}
