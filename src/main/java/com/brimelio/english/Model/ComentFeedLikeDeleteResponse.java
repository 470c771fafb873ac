/*
 * Decodes a reply that may carry a message text, a msg text, a numeric status and a success value.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ComentFeedLikeDeleteResponse {

/**
 * message and msg are separate keys mapped to separate fields, so a reply may fill either, both or
 * neither.
 */
@SerializedName("message")
private String message;
@SerializedName("msg")
private String msg;
/**
 * status is an Integer but success is a String, so the two are checked in different ways.
 */
@SerializedName("status")
private Integer status;
@SerializedName("success")
private String success;

public String getMessage() {
return message;
}

public String getMsg() {
return msg;
}

public Integer getStatus() {
return status;
}

public String getSuccess() {
return success;
}

public void setMessage(String message) {
this.message = message;
}

public void setMsg(String msg) {
this.msg = msg;
}

public void setStatus(Integer status) {
this.status = status;
}

public void setSuccess(String success) {
this.success = success;
}

}
