/*
 * Collects a destination's sections as label and text pairs and renders them, one line per label,
 * in a single padded TextView. Each setter turns its places into names joined by 、 and stores them
 * under a Chinese label. Setting a label again replaces its text but keeps its first position,
 * because the LinkedHashMap keeps insertion order. Setters may run before the view exists: render
 * does nothing until onCreateView, which then renders whatever was stored.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A destination's map, menu, sights, museums and exhibitions, shown as lines of names.
 */
public class DestinationExhibitionFragment extends Fragment {
    private final Map<String, String> sections = new LinkedHashMap<>();
    private TextView text;
    private String cityid;
    private int level;
    private String province_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(getContext());
        // Padding values are in pixels.
        text.setPadding(36, 24, 36, 24);
        render();
        return text;
    }

    public void setCityname(String cityname) {
        show("城市", cityname);
    }

    public void setCityid(String cityid, int level, String province_id) {
        // These values are stored only; render does not show them.
        this.cityid = cityid;
        this.level = level;
        this.province_id = province_id;
    }

    public void setDestinationMap(Block<Block.Place> map) {
        // A null item list yields an empty list of names.
        show("地图", names(map.getResult().getItems()));
    }

    public void setdata_NavMeum(List<Block.Place> menu) {
        show("导航", names(menu));
    }

    public void setDestinationScenic(Block<Block.Place> scenic) {
        show("景点", names(scenic.getResult().getItems()));
    }

    public void setDestinationMuseum(Block<Block.Place> museum) {
        show("博物馆", names(museum.getResult().getItems()));
    }

    public void setDestinationExhibition(Block<Block.Place> exhibitions) {
        show("展览", names(exhibitions.getResult().getItems()));
    }

    private void show(String label, String value) {
        sections.put(label, value);
        render();
    }

    private void render() {
        if (text == null) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, String> section : sections.entrySet()) {
            lines.append(section.getKey()).append("：").append(section.getValue()).append('\n');
        }
        // trim drops the last line break; with no sections stored, the text becomes empty.
        text.setText(lines.toString().trim());
    }

    /**
     * Places named A and B become A、B; a null list gives an empty string.
     */
    private static String names(List<Block.Place> places) {
        List<String> names = new ArrayList<>();
        if (places != null) {
            for (Block.Place place : places) {
                names.add(place.getName());
            }
        }
        return TextUtils.join("、", names);
    }
}
