// Stand-in for Play Core's task (com.google.android.play.core.tasks), which stays off the class
// path: getResult() is its result, isSuccessful() whether it succeeded.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract ResultT getResult();

    public abstract boolean isSuccessful();
}
