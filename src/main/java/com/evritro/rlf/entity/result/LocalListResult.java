/*
 * Region list answer: data.current is a single LocalItem and data.all is the list of them, each
 * able to nest sub-areas. Both stay null when the JSON leaves them out.
 */
package com.evritro.rlf.entity.result;

import com.evritro.rlf.entity.been.LocalItem;
import java.util.List;

public class LocalListResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private LocalItem current;
        private List<LocalItem> all;

        public LocalItem getCurrent() {
            return current;
        }

        public void setCurrent(LocalItem current) {
            this.current = current;
        }

        public List<LocalItem> getAll() {
            return all;
        }

        public void setAll(List<LocalItem> all) {
            this.all = all;
        }
    }
}
