package com.smy.basecomponet.audioPlayer;

import java.io.Serializable;

/**
 * One comment on an FM audio, handed whole to its detail screen.
 */
public class FmCommentItemBean implements Serializable {
}
