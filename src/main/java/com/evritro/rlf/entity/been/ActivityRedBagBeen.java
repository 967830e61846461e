/*
 * An empty value type, passed with its result to showReceiveRedBagResult.
 */
package com.evritro.rlf.entity.been;

public class ActivityRedBagBeen {
}
