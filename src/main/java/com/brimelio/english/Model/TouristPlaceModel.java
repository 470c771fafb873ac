package com.brimelio.english.Model;

/**
 * One tourist place.
 */
public class TouristPlaceModel {
}
