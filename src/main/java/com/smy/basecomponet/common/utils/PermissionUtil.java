/*
 * Checks five permissions for location, phone state, recording, camera and storage, and asks the
 * user only for those not yet granted, in one request. If all are granted, no request and no
 * result follow.
 */
package com.smy.basecomponet.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the guide needs that are not granted yet, with request code 27.
 */
public class PermissionUtil {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void getPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer comes to the activity's onRequestPermissionsResult with request code 27.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 27);
        }
    }
}
