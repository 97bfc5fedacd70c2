/*
 * Holds one int constant, _all, set to zero, in the app package.
 */
package com.rendavik.fitness_trainer;

public class BR {
  public static final int _all = 0;
}
