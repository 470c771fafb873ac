/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package com.brimelio.english.Model;

public interface ReplyCommentInterface {

     void replyCommentAdapter();
}
