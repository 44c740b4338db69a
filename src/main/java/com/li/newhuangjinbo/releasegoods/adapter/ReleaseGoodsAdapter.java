/*
 * Declares a public class with no fields or methods.
 */
package com.li.newhuangjinbo.releasegoods.adapter;

public class ReleaseGoodsAdapter {

}
