package com.rendavik.fitness_trainer.Interface;

/**
 * Result of a PostAsyncTask: the response body, or the exception that stopped the call.
 */
public interface OnEventListener<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
