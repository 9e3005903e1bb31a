package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * The red packet campaign: its picture, share and open pages, share menu, floating icon and the
 * mini program name it shares to.
 */
public class RedPacketBean extends BaseResponseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pic_url;
        private String share_url;
        private String open_url;
        private String share_menu;
        private String icon;
        private String app_id;

        public String getPic_url() {
            return pic_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getOpen_url() {
            return open_url;
        }

        public String getShare_menu() {
            return share_menu;
        }

        public String getIcon() {
            return icon;
        }

        public String getApp_id() {
            return app_id;
        }
    }
}
