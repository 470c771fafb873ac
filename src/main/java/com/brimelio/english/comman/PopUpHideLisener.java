/*
 * A callback interface of one onMenuClick method with no arguments.
 */
package com.brimelio.english.comman;

public interface PopUpHideLisener {
    public void onMenuClick();
}
