/*
 * Receives RxJava emissions from RxPermissions requests and passes each one, cast to Permission,
 * to one of three static ConnectedFragment handlers picked by the mode fixed at construction.
 */
package com.brimelio.english.fragment;

import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.Permission;

public final class ConnectedResultConsumer implements Consumer {

    public final int mode;
    public final ConnectedFragment fragment;

    public ConnectedResultConsumer(ConnectedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // The cast assumes the source emits Permission objects. Mode 0 goes to the SIM result, 1
        // to the request result, and any other value to the initial permission result.
        switch (mode) {
            case 0:
                ConnectedFragment.forwardSimPermissionResult(fragment, (Permission) value);
                break;
            case 1:
                ConnectedFragment.forwardRequestPermissionsResult(fragment, (Permission) value);
                break;
            default:
                ConnectedFragment.forwardInitPermissionResult(fragment, (Permission) value);
                break;
        }
    }
}
