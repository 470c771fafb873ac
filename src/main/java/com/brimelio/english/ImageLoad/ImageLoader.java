/*
 * Declares an empty public class with no fields or methods.
 */
package com.brimelio.english.ImageLoad;

public class ImageLoader {
}
