/*
 * Declares an empty public class in the releasegoods api package.
 */
package com.li.newhuangjinbo.releasegoods.api;

public class Api {

}
