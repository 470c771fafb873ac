/*
 * Writes an appointment into the device calendar through the CalendarContract provider and finds
 * it again by booking id. pushAppointmentsToCalender inserts the event into the calendar with _id
 * 1 and tags it with the app package and the booking id as its custom app URI. It then adds the
 * user from BaseActivity.prefrences as an attendee, queries the event back by that tag, and
 * returns the new row id. The provider needs calendar read and write permissions, and all calls
 * run on the calling thread.
 */
package com.brimelio.english.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Attendees;

import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.service.Logg;

import java.util.TimeZone;

public class CalendarUtil {

    public static long pushAppointmentsToCalender(Activity ctx, String appName, String doctorName,
                                                  String address, String bookingId, String description, long startDate,
                                                  long endDate) {
        
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1);

        values.put(CalendarContract.Events.TITLE, appName);
        // For doctorName "A" and description "B" the stored description is "A\nB".
        values.put(CalendarContract.Events.DESCRIPTION, doctorName + "\n" + description);
        values.put(CalendarContract.Events.EVENT_LOCATION, address);
        values.put(CalendarContract.Events.DTSTART, startDate);
        values.put(CalendarContract.Events.DTEND, endDate);
        values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, "com.brimelio.english");
        // getEventID matches on this value later.
        values.put(CalendarContract.Events.CUSTOM_APP_URI, bookingId);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // startDate and endDate are epoch milliseconds; the event time zone is the device's zone
        // id, while the short display name is only logged.
        TimeZone timeZone = TimeZone.getDefault();
        String displayName = timeZone.getDisplayName(false, TimeZone.SHORT);
        Logg.d(displayName);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);


        Uri uri = ctx.getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), values);
        // The returned URI ends in the numeric row id; if the insert returns null, this line
        // throws.
        long eventID = Long.parseLong(uri.getLastPathSegment());



        // TYPE_REQUIRED goes in as the last argument, which addAttendee stores as ATTENDEE_STATUS.
        addAttendee(ctx, eventID, BaseActivity.prefrences.getUserData().getUname(), BaseActivity.prefrences.getUserData().getEmail(), Attendees.TYPE_REQUIRED);

        Logg.d(String.valueOf(eventID));
        getEventID(ctx, bookingId);
        return eventID;
    }

    /**
     * Inserts one attendee row whose relationship and type are always NONE; the int parameter is
     * written to ATTENDEE_STATUS.
     */
    public static void addAttendee(Context context, long eventID, String attendeeName, String attendeeEmail, int attendeeRelationShip) {

        ContentValues values = new ContentValues();

        values.put(Attendees.EVENT_ID, eventID);
        values.put(Attendees.ATTENDEE_NAME, attendeeName);
        values.put(Attendees.ATTENDEE_EMAIL, attendeeEmail);
        values.put(Attendees.ATTENDEE_RELATIONSHIP, Attendees.RELATIONSHIP_NONE);
        values.put(Attendees.ATTENDEE_TYPE, Attendees.TYPE_NONE);
        values.put(Attendees.ATTENDEE_STATUS, attendeeRelationShip);


        context.getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/attendees"), values);

    }

    public static long getEventID(Context ctx, String appURI) {

        // Only the booking id is bound as an argument; the package is a literal, and rows flagged
        // DELETED are excluded.
        String selection = "((  " + CalendarContract.Events.CUSTOM_APP_PACKAGE + " == 'com.brimelio.english' ) AND ( " + CalendarContract.Events.CUSTOM_APP_URI + "  == ? ) AND ( " + CalendarContract.Events.DELETED + " != 1 ))";

        Cursor cursor = ctx.getApplicationContext().getContentResolver().query(Uri.parse("content://com.android.calendar/events"), new String[]{"_id"}, selection, new String[]{appURI}, null);

        // Takes the id of the last matching event
        String eventId = "";
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do {
                    eventId = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        Logg.d(String.valueOf(eventId));

        // With no matching row eventId stays empty and parseLong throws NumberFormatException to
        // the caller.
        return Long.parseLong(eventId);
    }


}
