/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.li.newhuangjinbo.releasegoods.api;

public interface ApiService {
}
