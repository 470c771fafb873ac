/*
 * Callback that receives a whole Task2 through onComplete.
 */
package app.tasks5;

public interface OnCompleteListener2 {
    void onComplete(Task2 task);
}
