package com.jalvino.thailandtong.config.event;

/**
 * Posted when a home list scrolls; the floating share button shrinks to half.
 */
public class ScrollEvent {
}
