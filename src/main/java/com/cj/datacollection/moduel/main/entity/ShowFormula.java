/*
 * Describes one choice control: a title, a list of options, lower and upper limits on how many may
 * be picked, and whether picking is single or multiple. The current selection is kept in
 * selectIndex as a string. Each option is a DataBean that pairs the text shown on screen with a
 * separate value.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;
import java.util.List;

public class ShowFormula implements Serializable {

    /**
     * Bounds on how many options may be chosen; nothing in this class enforces them or checks that
     * minSelect is at most maxSelect.
     */
    private int maxSelect;
    private int minSelect;
    /**
     * Kept as a string, not a number, so its format is decided by the code that reads and writes
     * it.
     */
    private String selectIndex;
    private String title;
    private boolean isSingle;//单选还是多选
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public String getSelectIndex() {
        return selectIndex;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String value;
        private String text;
        private int maxLength;
        private boolean isEdit;

        public int getMaxLength() {
            return maxLength;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the display text, so any list or spinner that renders options through toString
         * shows text; a null text gives null here.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
