package com.jalvino.thailandtong.config.event;

/**
 * Posted when an AR button outside the museum screen is tapped; the museum screen opens its AR.
 */
public class AIBtnClickEvent {
}
