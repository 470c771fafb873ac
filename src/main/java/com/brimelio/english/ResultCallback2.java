/*
 * Serves as an RxJava consumer for error and permission results and as the final-value listener of
 * an age range seekbar. In accept, the selector also decides how item is cast: 0 to 11 expect a
 * Throwable, while 13 and every other value expect a permission result. Selectors 0 to 8 end in
 * the same HashTagDetailsActivity handler, 9 and 10 in its create and load variants, and 11 in a
 * MyTimelineActivityNative handler.
 */
package com.brimelio.english;

/**
 * Holds no target, so every handler it reaches is static. Method finalValue ignores the selector.
 */
public final class ResultCallback2 implements io.reactivex.functions.Consumer, com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener, sf.b_2 {
    public final int selector;

    public ResultCallback2(int selector) {
        this.selector = selector;
    }

    @Override
    public final void finalValue(Number min, Number max) {
        FilterResultActivity.logAgeRangeFinal(min, max);
    }

    @Override
    public final void accept(Object item) throws Exception {
        switch (selector) {
            case 0:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 1:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 2:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 3:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 4:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 5:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 6:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            // Sharing one label, 7 and 8 take the same path as 0 to 6.
            case 7:
            case 8:
                HashTagDetailsActivity.ignoreError((Throwable) item);
                break;

            case 9:
                HashTagDetailsActivity.ignoreCreateError((Throwable) item);
                break;

            case 10:
                HashTagDetailsActivity.ignoreLoadError((Throwable) item);
                break;

            case 11:
                MyTimelineActivityNative.logLifeExperienceError((Throwable) item);
                break;

            case 13:
                VideoPickerActivity.onPermissionResponseTwo((com.tbruyelle.rxpermissions2.Permission) item);
                break;

            // Reached by 12, negatives and any value above 13, so the item must then be a
            // permission result, not a Throwable.
            default:
                VideoPickerActivity.onPermissionResponseThree((com.tbruyelle.rxpermissions2.Permission) item);
                break;
        }
    }
}
