/*
 * A BaseResult with no fields of its own beyond code and msg.
 */
package com.evritro.rlf.entity.result;

public class ActivityRedBagResult extends BaseResult {
}
