// Stand-in for Play Core's task (com.google.android.play.core.tasks), which stays off the class
// path.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
