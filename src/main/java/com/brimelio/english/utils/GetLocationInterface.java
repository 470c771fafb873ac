package com.brimelio.english.utils;

import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;

/**
 * Shows a plan's place on the travel map (Session.getGetLocationInterface and
 * getLocationInterface, one for each plan list type).
 */
public interface GetLocationInterface {
    void tourLocation(MyPlanResponse.List plan, Double lat, Double lon, String address, String checkinDate, String statID, boolean viewPlan);

    void tourLocation(MyNewPlanResponse.List plan, Double lat, Double lon, String address, String checkinDate, String statID, boolean viewPlan);
}
