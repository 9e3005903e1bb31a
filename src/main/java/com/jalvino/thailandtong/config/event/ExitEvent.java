package com.jalvino.thailandtong.config.event;

/**
 * Asks MainActivity to close the app.
 */
public class ExitEvent {
}
