package com.jalvino.thailandtong.model.bean.eventbean;

/**
 * Posted when the user's profile changes.
 */
public class UserEvent {
}
