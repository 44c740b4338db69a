/*
 * Empty class with no fields, methods or superclass beyond Object.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class VertialVisionBean {
}
