package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.smy.basecomponet.audioPlayer.FmAudioItemBean;

/**
 * A destination's culture programmes.
 */
public class Culture_package extends Block<FmAudioItemBean> {
}
