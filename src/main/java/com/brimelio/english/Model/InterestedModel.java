package com.brimelio.english.Model;

/**
 * Reply of the interested list; no caller reads it.
 */
public class InterestedModel {
}
