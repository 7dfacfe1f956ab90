package esso.App.isRoot;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Three independent signs of root, each read from the device itself.
 */
public class RootChecker {

    private static final String[] SU_PLACES = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    /**
     * System paths that a stock device mounts read-only.
     */
    private static final List<String> SYSTEM_PATHS = Arrays.asList(
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc");

    private static final String MOUNT_TABLE = "/proc/mounts";

    public static boolean isRooted() {
        return checkBuildTags() || checkSuBinaries() || checkRwPaths();
    }

    /**
     * A release build is signed with release keys; test keys mark a custom or debug build.
     */
    public static boolean checkBuildTags() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean checkSuBinaries() {
        for (String place : SU_PLACES) {
            if (new File(place).exists())
                return true;
        }
        return false;
    }

    /**
     * Each line of the mount table is "device mount-point type options ..."; options start with rw
     * or ro.
     */
    public static boolean checkRwPaths() {
        try (BufferedReader reader = new BufferedReader(new FileReader(MOUNT_TABLE))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split(" ");
                if (fields.length > 3 && SYSTEM_PATHS.contains(fields[1])
                        && Arrays.asList(fields[3].split(",")).contains("rw"))
                    return true;
            }
        } catch (IOException e) {
            // Without a readable mount table there is no sign.
        }
        return false;
    }
}
