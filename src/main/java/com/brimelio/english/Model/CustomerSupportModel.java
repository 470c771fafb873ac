package com.brimelio.english.Model;

/**
 * Reply of the customer support form.
 */
public class CustomerSupportModel {
}
