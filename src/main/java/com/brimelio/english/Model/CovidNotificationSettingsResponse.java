/*
 * Holds a notification setting and its status, both of which must be given to the only
 * constructor.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class CovidNotificationSettingsResponse {

/**
 * The key must stay spelled exactly as the server sends it for this field to be filled.
 */
@SerializedName("notifaction")
private String notifaction;
@SerializedName("status")
private String status;

public CovidNotificationSettingsResponse(String notifaction, String status) {
this.notifaction = notifaction;
this.status = status;
}

public String getNotifaction() {
return notifaction;
}

public String getStatus() {
return status;
}

public void setNotifaction(String notifaction) {
this.notifaction = notifaction;
}

public void setStatus(String status) {
this.status = status;
}


}
