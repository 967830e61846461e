/*
 * Answer for the apprentice record list. data holds two counts, totalDesc and validDesc, and items
 * holds one DescInfoItemBeen per apprentice, each with its own valid flag. data and items stay
 * null when the JSON lacks them, so readers must check before use.
 */
package com.evritro.rlf.entity.result;

import com.evritro.rlf.entity.been.DescInfoItemBeen;
import java.util.List;

public class DescInfoResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int totalDesc;
        private int validDesc;
        private List<DescInfoItemBeen> items;

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }
    }
}
