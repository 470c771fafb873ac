/*
 * An empty public class with no fields or methods.
 */
package com.brimelio.english;

public class DataBindingTriggerClass {
}
