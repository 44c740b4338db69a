/*
 * Empty class: instances carry no data beyond their type.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class ShopEvent {
}
