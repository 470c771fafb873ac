/*
 * Callback that receives a single result object through onSuccess.
 */
package app.tasks5;

public interface OnSuccessListener2 {
    void onSuccess(Object obj);
}
