/*
 * Holds the gold exchange data: a list of past exchange records and one settings object. Each
 * record keeps its gold, price and time as Strings, so amounts are parsed by the caller before
 * use.
 */
package com.example.lanyan.zhibo.bean;

import java.util.List;

/**
 * 金币兑换：记录列表和兑换设置
 */
public class GoldRecordBean {
    /**
     * list is null until setList runs, so a missing history and an empty one look different to a
     * caller.
     */
    private List<ListBean> list;
    private SetBean set;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SetBean getSet() {
        return set;
    }

    public void setSet(SetBean set) {
        this.set = set;
    }

    public static class ListBean {
        private String gold;
        private String price;
        private String time;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class SetBean {
        /**
         * limit is a primitive int and reads as 0 if never set. number, next to it, is a String
         * that reads as null, so an unset settings object yields 0 and null rather than two
         * matching defaults.
         */
        private int limit;
        private String number;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
