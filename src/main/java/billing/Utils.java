/*
 * Collects static helpers with no shared state. They write flash EXIF tags from a capture result
 * and provide small string, map and logging shortcuts. They also merge and read camera config
 * options, parse a compaction name into a number, test flash modes, and turn 1-based state codes
 * into labels. Each helper works only on its arguments, so they can be called in any order.
 */
package billing;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;

import app.camera.ConfigCallback;
import app.camera.EnumOrdinals;

import ads.core.AdPlayContext;
import ads.core.ServiceLocator;

import camera.CaptureResult;
import camera.Config;
import camera.ConfigHolder;
import camera.ConfigOption;
import camera.ImmutableConfig;
import camera.MutableConfig;
import camera.OutputConfig;

import exif.ExifBuilder;

import logging.CameraLog;

public abstract class Utils {
    /**
     * A flashState of 1 writes no tags. Otherwise its ordinal selects a Flash value of 32, 0 or 1;
     * any other ordinal logs a warning with the state's name and writes nothing.
     */
    public static void addFlashTag(CaptureResult dataStore, ExifBuilder metadata) {
        int flashState = dataStore.getFlashState();
        if (flashState != 1) {
            int mode;
            int ordinal = EnumOrdinals.ordinal(flashState);
            if (ordinal == 1) {
                mode = 32;
            } else if (ordinal == 2) {
                mode = 0;
            } else if (ordinal == 3) {
                mode = 1;
            } else {
                CameraLog.warn("ExifData", "Unknown flash state: ".concat(flashStateName(flashState)), null);
                return;
            }
            // Of the three modes, only 1 has bit 0 set, so only ordinal 3 also writes LightSource
            // 4 alongside Flash 1.
            if ((mode & 1) == 1) {
                metadata.setAttribute("LightSource", String.valueOf(4), metadata.attributes);
            }
            metadata.setAttribute("Flash", String.valueOf(mode), metadata.attributes);
        }
    }

    public static Bundle bundleOf(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * Appends the four values in order to a builder presized to length; for example,
     * buildString(16, "a", 2, "b", 3) returns "a2b3". length sets only capacity and never cuts or
     * pads.
     */
    public static String buildString(int length, String replacement, int i1, String runOf, int color) {
        StringBuilder sb = new StringBuilder(length);
        sb.append(replacement);
        sb.append(i1);
        sb.append(runOf);
        sb.append(color);
        return sb.toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Mutates target and returns the builder's whole contents, not just the appended part.
     */
    public static String appendIntAndString(StringBuilder target, int number, String suffix) {
        target.append(number);
        target.append(suffix);
        return target.toString();
    }

    public static String appendTwoStrings(StringBuilder out, String first, String second) {
        out.append(first);
        out.append(second);
        return out.toString();
    }

    /**
     * Same sequence as buildString but returns the builder itself so callers can keep appending.
     */
    public static StringBuilder newStringBuilder(int capacity, String startFrom, int errorCorr, String runOf, int color) {
        return new StringBuilder(capacity).append(startFrom).append(errorCorr).append(runOf).append(color);
    }

    /**
     * Values are boxed to Integer. A repeated key keeps the later value, so if key1 equals key3
     * the map holds value3.
     */
    public static void putFourEntries(int value1, HashMap map, String key1,
                                      int value2, String key2, int value3, String key3,
                                      int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }


    /**
     * str2 is the log tag and str followed by i1 is the message.
     */
    public static void logDebugValue(String str, int i1, String str2) {
        Log.d(str2, str + i1);
    }

    /**
     * Appends str to sb before logging, so the caller's builder keeps the added text.
     */
    public static void logBuilder(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.d(str2, sb.toString());
    }

    /**
     * Replaces any earlier entry for cls with a new AdPlayContext built from this locator and id.
     */
    public static void putFactory(ServiceLocator serviceLocator, int id, HashMap map, Class cls) {
        map.put(cls, new AdPlayContext(serviceLocator, id));
    }

    /**
     * If both configs are null, returns ImmutableConfig.EMPTY. Otherwise it takes a mutable copy
     * of baseConfig, or an empty one, inserts each option of extendedConfig under that option's
     * own priority, and returns an immutable snapshot.
     */
    public static ImmutableConfig mergeConfigs(Config extendedConfig, Config baseConfig) {
        if (extendedConfig == null && baseConfig == null) {
            return ImmutableConfig.EMPTY;
        }
        MutableConfig merged;
        if (baseConfig != null) {
            merged = MutableConfig.from(baseConfig);
        } else {
            merged = MutableConfig.create();
        }
        if (extendedConfig != null) {
            for (ConfigOption option : (Set<ConfigOption>) extendedConfig.listOptions()) {
                merged.insertOption(option, extendedConfig.getOptionPriority(option), extendedConfig.retrieveOption(option));
            }
        }
        return ImmutableConfig.from(merged);
    }

    /**
     * Matching is exact and case-sensitive: "AUTO" gives 1, "TEXT" 2, "BYTE" 3 and "NUMERIC" 4.
     * Null throws NullPointerException, and any other name, such as "auto", throws
     * IllegalArgumentException.
     */
    public static int compactionFromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("AUTO")) {
            return 1;
        } else {
            if (str.equals("TEXT")) {
                return 2;
            }
            if (str.equals("BYTE")) {
                return 3;
            }
            if (str.equals("NUMERIC")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
        }
    }

    public static void applyConfig(ConfigHolder holder, ConfigCallback callback) {
        holder.getConfig().findOptions(callback);
    }

    /**
     * Returns 0 when the option is absent; the cast assumes any stored value is an Integer.
     */
    public static int getIntConfig(OutputConfig outputConfig) {
        return (Integer) outputConfig.retrieveOptionOrDefault(OutputConfig.INT_OPTION, 0);
    }

    public static Object getConfigValue(ConfigHolder holder, ConfigOption option) {
        return holder.getConfig().retrieveOption(option);
    }

    public static Object getConfigValueOrDefault(ConfigHolder holder, ConfigOption option, Object obj) {
        return holder.getConfig().retrieveOptionOrDefault(option, obj);
    }

    /**
     * Mode 1 counts as both on and auto: isFlashOnMode accepts 1 and 2, while isFlashAutoMode
     * accepts 1 and 3.
     */
    public static final boolean isFlashOnMode(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isFlashAutoMode(int i) {
        return i == 1 || i == 3;
    }

    /**
     * Codes start at 1. Zero, negatives and any code past the last label return the four-character
     * string "null", not a null reference. Every name lookup below follows the same rule.
     */
    public static String typeName(int i) {
        if (i == 1) {
            return "URL";
        }
        if (i == 2) {
            return "HASHTAG";
        }
        if (i == 3) {
            return "MENTION";
        }
        if (i == 4) {
            return "CASHTAG";
        }
        return "null";
    }

    public static String errorName(int i) {
        if (i == 1) {
            return "ERROR";
        }
        return "null";
    }

    public static String aeStateName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "INACTIVE";
        }
        if (i == 3) {
            return "SEARCHING";
        }
        if (i == 4) {
            return "FLASH_REQUIRED";
        }
        if (i == 5) {
            return "CONVERGED";
        }
        if (i == 6) {
            return "LOCKED";
        }
        return "null";
    }

    public static String afStateName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "INACTIVE";
        }
        if (i == 3) {
            return "SCANNING";
        }
        if (i == 4) {
            return "FOCUSED";
        }
        if (i == 5) {
            return "LOCKED_FOCUSED";
        }
        if (i == 6) {
            return "LOCKED_NOT_FOCUSED";
        }
        return "null";
    }

    public static String awbStateName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "INACTIVE";
        }
        if (i == 3) {
            return "METERING";
        }
        if (i == 4) {
            return "CONVERGED";
        }
        if (i == 5) {
            return "LOCKED";
        }
        return "null";
    }

    /**
     * addFlashTag passes its unhandled states here to build the warning text.
     */
    public static String flashStateName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "NONE";
        }
        if (i == 3) {
            return "READY";
        }
        if (i == 4) {
            return "FIRED";
        }
        return "null";
    }

    public static String formatName(int i) {
        if (i == 1) {
            return "PRIV";
        }
        if (i == 2) {
            return "YUV";
        }
        if (i == 3) {
            return "JPEG";
        }
        if (i == 4) {
            return "RAW";
        }
        return "null";
    }
}
