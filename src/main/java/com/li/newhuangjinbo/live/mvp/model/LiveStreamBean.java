/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.li.newhuangjinbo.live.mvp.model;

public class LiveStreamBean {


}
