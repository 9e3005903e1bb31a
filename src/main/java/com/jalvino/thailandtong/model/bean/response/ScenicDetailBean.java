/*
 * Holds the full parsed detail of a scenic area or museum for its detail page. Flags arrive as
 * ints (0 when the key is absent) or, in one case, as a String. Media, narration and purchase
 * options are nested beans and lists. No setters exist; the parser fills the fields reflectively.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.common.bean.response.MuseumBean;
import com.smy.basecomponet.showBigPhoto.VideoBean;
import com.smy.basecomponet.umeng.ShareInfoAll;

import java.io.Serializable;
import java.util.List;

/**
 * A scenic area or museum as its detail page shows it, with what the signed-in user has done
 * with it (has_fav, has_pay) and the goods that unlock it.
 */
public class ScenicDetailBean implements Serializable {
    private int id;
    private int city_id;
    private int country_id;
    private String name;
    private String en_name;
    private String address;
    private String areas;
    private String cate;
    /**
     * Price is kept as sent text, so formatting and currency are whatever the server put there.
     */
    private String price;
    /**
     * This online flag is a String while the is_museum flag beside it is an int, so compare the
     * two differently.
     */
    private String is_museum_online;
    private int is_museum;
    private int map_type;
    private int is_ai_available;
    /**
     * spots_count is a count sent by the server, independent of any list held here.
     */
    private int spots_count;
    private int is_auto_nav;
    private String intro_pic_id;
    private String short_intro;
    private String intro;
    /**
     * These are AudioBean entries, the same type whose URLs MuseumManager.spotToLocal rewrites to
     * local paths.
     */
    private List<AudioBean> audios;
    private List<String> pics;
    private List<VideoBean> vods;
    /**
     * pics_count is a separate field, so it need not equal pics.size(); pics may hold only a first
     * batch.
     */
    private int pics_count;
    /**
     * has_fav and has_pay are per-user ints; an absent key reads as 0, the same as not yet
     * favourited or paid.
     */
    private int has_fav;
    private int has_pay;
    private int is_simple_scenic;
    private String qj_url;
    private String recruit_actor;
    private String recruit_guider;
    /**
     * This point can be handed to AudioPlayManager.play, which takes its name, icon and first
     * audio URL.
     */
    private BroadCastPointBean intro_broadcast_point;
    private MuseumBean kudan_info;
    private ShareInfoAll share_info;
    /**
     * Null or empty when the place sells nothing; each Goods holds one purchase option.
     */
    private List<Goods> goods;

    public int getId() {
        return id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAreas() {
        return areas;
    }

    public String getCate() {
        return cate;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public int getIs_museum() {
        return is_museum;
    }

    public int getMap_type() {
        return map_type;
    }

    public int getIs_ai_available() {
        return is_ai_available;
    }

    public int getSpots_count() {
        return spots_count;
    }

    public int getIs_auto_nav() {
        return is_auto_nav;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public String getIntro() {
        return intro;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<VideoBean> getVods() {
        return vods;
    }

    public int getPics_count() {
        return pics_count;
    }

    public int getHas_fav() {
        return has_fav;
    }

    public int getHas_pay() {
        return has_pay;
    }

    public int getIs_simple_scenic() {
        return is_simple_scenic;
    }

    public String getQj_url() {
        return qj_url;
    }

    public String getRecruit_actor() {
        return recruit_actor;
    }

    public String getRecruit_guider() {
        return recruit_guider;
    }

    public BroadCastPointBean getIntro_broadcast_point() {
        return intro_broadcast_point;
    }

    public MuseumBean getKudan_info() {
        return kudan_info;
    }

    public ShareInfoAll getShare_info() {
        return share_info;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    /** One way to pay for the place. */
    public static class Goods implements Serializable {
        /**
         * Goods price is text as sent, like the place's own price.
         */
        private int id;
        private String title;
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
