// Stands in for crystalrangeseekbar's OnRangeSeekbarChangeListener: the two values while they change.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
