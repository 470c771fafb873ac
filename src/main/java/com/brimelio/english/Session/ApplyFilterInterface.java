/*
 * Callback that hands a list of Result items to its implementer.
 */
package com.brimelio.english.Session;

import com.brimelio.english.Model.suggestedModel.Result;

import java.util.List;

public interface ApplyFilterInterface {
    void getData(List<Result> data);
}
