/*
 * Carries one boolean result in data, which is false unless it is set.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class IsSeeLiveBean extends BaseBean {


    public boolean data;

}
