/*
 * A BaseResult with only code and msg, given to showFloatIconInfoResult.
 */
package com.evritro.rlf.entity.result;

public class FloatIconResult extends BaseResult {
}
