// Stands in for crystalrangeseekbar's OnRangeSeekbarFinalValueListener: the two values once a
// thumb is let go.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
