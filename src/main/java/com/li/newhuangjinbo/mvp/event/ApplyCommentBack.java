/*
 * Event pairing a comment id with a name, both mutable public fields.
 */
package com.li.newhuangjinbo.mvp.event;

public class ApplyCommentBack {
   public long commentId;
   public String name;
}
