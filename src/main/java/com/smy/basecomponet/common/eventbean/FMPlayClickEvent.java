package com.smy.basecomponet.common.eventbean;

/**
 * A click on a player button elsewhere that acts as the home screen's middle audio button.
 */
public class FMPlayClickEvent {
}
