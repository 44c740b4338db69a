/*
 * Empty marker interface that EditReceiveAdapter extends without gaining any methods.
 */
package com.li.newhuangjinbo.mime.service.view;

public interface Baseadapter {
}
