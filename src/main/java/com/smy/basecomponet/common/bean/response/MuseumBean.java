package com.smy.basecomponet.common.bean.response;

import java.io.Serializable;

/**
 * Which kinds of recognition a museum's AR screen offers: "1" available, "0" not.
 */
public class MuseumBean implements Serializable {
    private String is_kudan_available;
    private String is_ocr_code_available;
    private String is_ocr_available;

    public String getIs_kudan_available() {
        return is_kudan_available;
    }

    public String getIs_ocr_code_available() {
        return is_ocr_code_available;
    }

    public String getIs_ocr_available() {
        return is_ocr_available;
    }
}
