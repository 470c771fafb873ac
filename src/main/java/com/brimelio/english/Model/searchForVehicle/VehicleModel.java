package com.brimelio.english.Model.searchForVehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the airport search for vehicles.
 */
public class VehicleModel {

    @SerializedName("airports")
    private List<Airport> airports;

    public List<Airport> getAirports() {
        return airports;
    }
}
