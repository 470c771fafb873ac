package com.brimelio.english.Model;

/**
 * Reply of the TravMatch visit record; the app reads no field of it.
 */
public class TravMatchVisitRecordResponse {
}
