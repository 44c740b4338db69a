/*
 * Declares an empty class with no fields or methods.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class WXSubBean {
}
