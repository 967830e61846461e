/*
 * Callback for a list tap, given the position of the tapped item.
 */
package com.evritro.rlf.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
