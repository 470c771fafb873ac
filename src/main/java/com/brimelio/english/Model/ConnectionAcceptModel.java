package com.brimelio.english.Model;

/**
 * Reply of action=accept_connection_request; the app reads no field of it.
 */
public class ConnectionAcceptModel {
}
