package com.brimelio.english.Model;

/**
 * Reply of the plan join actions.
 */
public class MakePlanResponse {
}
