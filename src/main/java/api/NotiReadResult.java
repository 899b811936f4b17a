package api;

/**
 * The body the old API answers to marking a user's notifications read (PUT notifications/{userId}).
 * The app only waits for the call and reads nothing from it.
 */
public class NotiReadResult {
}
