package com.smy.fmmodule.model;

/**
 * Asks the discover tab to show its videos.
 */
public class VideoEvent {
}
