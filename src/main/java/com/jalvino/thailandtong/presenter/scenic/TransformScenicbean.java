/*
 * Copies each place of a list answer into a new grid bean, keeping the list order.
 */
package com.jalvino.thailandtong.presenter.scenic;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the places of a list answer into the beans that place grids show.
 */
public class TransformScenicbean {
    /**
     * A null input gives an empty list, never null; only id, name and intro_pic_id are copied, so
     * the other fields of each new bean keep their defaults.
     */
    public List<ActivateScenicBean> ScenicToActivateList(List<ScenicBean> scenics) {
        List<ActivateScenicBean> list = new ArrayList<>();
        if (scenics != null) {
            for (ScenicBean scenic : scenics) {
                ActivateScenicBean bean = new ActivateScenicBean();
                bean.setId(scenic.getId());
                bean.setName(scenic.getName());
                bean.setIntro_pic_id(scenic.getIntro_pic_id());
                list.add(bean);
            }
        }
        return list;
    }
}
