/*
 * Reads and writes the app's settings in one private preferences file. Objects are stored as Gson
 * JSON, or as Base64 Java serialization under "obj_" keys. Writes use commit, which blocks until
 * saved.
 */
package com.smy.basecomponet.common.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.user.model.AccountInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's stored settings, all in the "userPreference" file: the account, the location that
 * the location service saved, hint flags, the last played audio and serialized objects.
 */
public class SharedPreference {
    /** JSON of the last played ExplainAudioBean; MainActivity keeps it as "lastAudio". */
    public static String audioData_saved;

    /**
     * One Gson instance serves every read and write.
     */
    private static final Gson gson = new Gson();

    /**
     * Looked up on each call through the application context, so it works before any screen
     * exists.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("userPreference", Context.MODE_PRIVATE);
    }

    public static AccountInfoBean getUserInfo() {
        // Gson turns a missing "userInfo" (null) into a null account.
        return gson.fromJson(sp().getString("userInfo", null), AccountInfoBean.class);
    }

    public static void saveUserInfo(AccountInfoBean account) {
        sp().edit().putString("userInfo", gson.toJson(account)).commit();
    }

    public static String getLocationCityId() {
        return sp().getString("location_city_id", null);
    }

    public static String getLocationCityName() {
        return sp().getString("location_city_name", null);
    }

    public static String getLocationProvinceId() {
        return sp().getString("location_province_id", null);
    }

    public static String getLocationCountryId() {
        return sp().getString("location_country_id", null);
    }

    /** 2 city, 1 province, 0 country. */
    public static int getLocationlevel() {
        // Default 2, so a location never saved counts as a city.
        return sp().getInt("location_level", 2);
    }

    /** 1 when the stored location is a destination that has its own tab. */
    public static int getis_destination() {
        return sp().getInt("is_destination", 0);
    }

    public static String getNavigateTitle() {
        return sp().getString("navigate_title", null);
    }

    public static boolean getUserPreferenceIsdebug() {
        return sp().getBoolean("isdebug", false);
    }

    public static boolean isHomeHintShowed(Context context) {
        return sp().getBoolean("home_hint", false);
    }

    public static void saveHomeHint(Context context, boolean showed) {
        sp().edit().putBoolean("home_hint", showed).commit();
    }

    public static boolean isMuseumHomeHintShowed(Context context) {
        return sp().getBoolean("museum_home_hint", false);
    }

    public static void saveMuseumHomeHint(Context context, boolean showed) {
        sp().edit().putBoolean("museum_home_hint", showed).commit();
    }

    public static ExplainAudioBean getLastPlayedVoice() {
        // The copy in memory wins; the stored "lastAudio" is read only before setLastPlayedVoice
        // first runs.
        String saved = audioData_saved != null ? audioData_saved : sp().getString("lastAudio", null);
        // An empty string counts as no audio, as does a missing one.
        return saved == null || saved.isEmpty() ? null : gson.fromJson(saved, ExplainAudioBean.class);
    }

    public static void setLastPlayedVoice(ExplainAudioBean bean) {
        // Changes only the copy in memory; the stored "lastAudio" is left alone.
        audioData_saved = gson.toJson(bean);
    }

    public static void setPreExplainAudioBean(ExplainAudioBean bean) {
        sp().edit().putString("preAudio", gson.toJson(bean)).commit();
    }

    /** Stores a Serializable object under key; getObject reads it back. */
    public static void saveObject(Context context, Object object, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the Base64 on one line, and getObject decodes with the same flag.
            sp().edit().putString("obj_" + key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            // An object that cannot be serialized ends here as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Context context, String key) {
        String saved = sp().getString("obj_" + key, null);
        if (saved == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            // Unreadable data reads back as null, as does a missing key.
            return null;
        }
    }
}
