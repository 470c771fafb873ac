/*
 * Declares a callback that passes one TourPackage to updateTourPackage.
 */
package com.brimelio.english.Session;

import com.brimelio.english.Model.feelingModel.TourPackage;

public interface TourPackageInterface {
    void updateTourPackage(TourPackage packageItem);
}
