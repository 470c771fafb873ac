package com.brimelio.english.Model;

/**
 * The other user of a conversation, kept in SharedPrefrences.
 */
public class OppUser {
}
