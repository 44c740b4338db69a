/*
 * Subclass of BaseBean that declares no fields or methods of its own, so it carries only what
 * BaseBean defines.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class LoveVisionBean extends BaseBean {
}
