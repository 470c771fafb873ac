package com.brimelio.english.Model;

/**
 * One row of the page performance list; no caller reads it.
 */
public class PagePerformance {
}
