/*
 * Wraps a response whose data is a list of NewHotBean.AttentionData entries.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class NewVersionAttention extends BaseBean {
    public ArrayList<NewHotBean.AttentionData> data;
}
