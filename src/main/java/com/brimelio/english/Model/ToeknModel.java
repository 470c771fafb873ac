package com.brimelio.english.Model;

/**
 * Reply of the push-token update; the app reads no field of it.
 */
public class ToeknModel {
}
