package com.brimelio.english.Model;

/**
 * Reply of the view count; no caller reads it.
 */
public class PostViewdModel {
}
