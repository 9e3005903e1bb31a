package com.jalvino.thailandtong.config.event;

/**
 * Asks MainActivity to check whether the user is offered the score dialog.
 */
public class CheckScoreDialogEvent {
}
