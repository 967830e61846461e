package com.evritro.rlf.entity.been;

/**
 * One apprentice in the record list.
 */
public class DescInfoItemBeen {
    public String nick;
    public String createTime;
    public boolean valid;
}
