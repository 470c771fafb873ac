package com.brimelio.english.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists.
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" as a last-seen text: "Just now", "5 min ago", "3 hours ago", or the
     * date for anything older than a day. Text in another form is returned as it is.
     */
    public static String getServiceProviderChatTimeString(String dateTime) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException e) {
            return dateTime;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "Just now";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (minutes < 24 * 60) {
            return (minutes / 60) + " hours ago";
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }
}
