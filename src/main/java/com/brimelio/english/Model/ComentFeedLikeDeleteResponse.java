package com.brimelio.english.Model;

import ee.b_2;

/**
 * Has both message and msg keys. Status is a boxed Integer and success is text, so unset values
 * read as null.
 */
public class ComentFeedLikeDeleteResponse {

@b_2("message")
private String message;
@b_2("msg")
private String msg;
@b_2("status")
private Integer status;
@b_2("success")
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
