// Stands in for android-multipicker's PickerCallback: why a pick gave nothing.
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {
    void onError(String message);
}
