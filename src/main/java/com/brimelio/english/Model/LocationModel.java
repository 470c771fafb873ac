package com.brimelio.english.Model;

/**
 * Reply of the location post; the app reads no field of it.
 */
public class LocationModel {
}
