/*
 * Only code and msg; it is handed to showNotificationView, which BaseFragment leaves empty.
 */
package com.evritro.rlf.entity.result;

public class MainNotificationResult extends BaseResult {
}
