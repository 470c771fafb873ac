/*
 * Carries a message and the career and education ids from a JSON reply, mapped by Gson from
 * snake_case keys.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ApiSuccessResponse {

@SerializedName("career_id")
private String career_id;
@SerializedName("education_id")
private String education_id;
@SerializedName("msg")
private String msg;


/**
 * The getters use camel case although the fields keep the snake_case key names, so callers use
 * getCareerId and getEducationId.
 */
public String getCareerId() {
return career_id;
}

public String getEducationId() {
return education_id;
}

public String getMsg() {
return msg;
}

public void setCareerId(String career_id) {
this.career_id = career_id;
}

public void setEducationId(String education_id) {
this.education_id = education_id;
}

/**
* No args constructor for use in serialization
* 
*/
public ApiSuccessResponse() {
}

public void setMsg(String msg) {
this.msg = msg;
}

}
