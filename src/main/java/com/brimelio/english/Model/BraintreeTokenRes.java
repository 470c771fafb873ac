package com.brimelio.english.Model;

/**
 * Reply of the Braintree client-token request; the app reads no field of it.
 */
public class BraintreeTokenRes {
}
