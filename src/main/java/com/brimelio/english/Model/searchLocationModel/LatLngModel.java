/*
 * Models a location lookup reply whose coordinates sit three levels deep, under result, then
 * geometry, then location. Each level is an inner class with public fields and plain accessors.
 * Reading a point means calling getLatLngResult, then getGeometryLatLng, then getLatLngLocation,
 * and any of these returns null when its key is absent.
 */
package com.brimelio.english.Model.searchLocationModel;

import com.google.gson.annotations.SerializedName;

public class LatLngModel {


    @SerializedName("result")
    public LatLngResult latLngResult;

    /**
     * The status is kept exactly as sent. Checking it before using latLngResult is left to the
     * caller.
     */
    @SerializedName("status")
    public String status;

    public LatLngResult getLatLngResult() {
        return latLngResult;
    }

    public String getStatus() {
        return status;
    }

    public void setLatLngResult(LatLngResult latLngResult) {
        this.latLngResult = latLngResult;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class LatLngResult{
        @SerializedName("geometry")
        public GeometryLatLng geometryLatLng;

        public GeometryLatLng getGeometryLatLng() {
            return geometryLatLng;
        }

        public void setGeometryLatLng(GeometryLatLng geometryLatLng) {
            this.geometryLatLng = geometryLatLng;
        }

        public class GeometryLatLng{

            @SerializedName("location")
            public LatLngLocation latLngLocation;

            public LatLngLocation getLatLngLocation() {
                return latLngLocation;
            }

            public void setLatLngLocation(LatLngLocation latLngLocation) {
                this.latLngLocation = latLngLocation;
            }

            public class LatLngLocation{
                /**
                 * Both coordinates are primitive doubles. A missing lat or lng reads as 0.0, which
                 * cannot be told apart from a real zero coordinate.
                 */
                @SerializedName("lat")
                public double lat;

                @SerializedName("lng")
                public double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }

        }

    }


}
