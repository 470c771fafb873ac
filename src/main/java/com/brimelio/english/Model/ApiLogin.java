/*
 * Declares an empty public class with no fields or methods.
 */
package com.brimelio.english.Model;

public class ApiLogin {
}
