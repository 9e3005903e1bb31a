package com.smy.basecomponet.common.utils.data;

import com.smy.basecomponet.common.view.base.BaseApplication;

import java.io.File;

/**
 * Where the downloaded packages of scenic areas and museums are kept on the device: one folder a
 * place, named by its id, holding its narration files.
 */
public class FileUtil {
    public static File getScenicDir(int scenicId) {
        return new File(BaseApplication.getContext().getFilesDir(), "scenic/" + scenicId);
    }

    /** True when the package of the place has been downloaded (its folder holds files). */
    public static boolean checkFile(int scenicId) {
        String[] files = getScenicDir(scenicId).list();
        return files != null && files.length > 0;
    }
}
