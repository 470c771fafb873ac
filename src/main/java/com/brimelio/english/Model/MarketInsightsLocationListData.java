/*
 * Declares an empty class with no fields or methods.
 */
package com.brimelio.english.Model;

public class MarketInsightsLocationListData {
}
