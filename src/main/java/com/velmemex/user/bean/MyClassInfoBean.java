/*
 * Holds the user's class list, whether enrolled or collected, and each entry's display data.
 * UserClassItemLayoutBindingImpl turns a ClassInfo into row text. The list getter never returns
 * null.
 */
package com.velmemex.user.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的班级（已报名 / 已收藏）
 */
public class MyClassInfoBean {
    private List<ClassInfo> ClassList;

    public List<ClassInfo> getClassList() {
        // A null list yields a new empty ArrayList on each call, so anything added to that list is
        // not kept in the bean.
        return ClassList == null ? new ArrayList<ClassInfo>() : ClassList;
    }

    public static class ClassInfo {
        private int Id;
        private String Name;
        private String Img;
        /**
         * Price is kept as text and is shown only when it is non-empty and IsBuy is false.
         */
        private String Price;
        private int People;
        private String FitPeople;
        /**
         * When Validity is false, the row shows the invalid label and ignores EndDate.
         */
        private boolean Validity;
        /**
         * When IsBuy is true, the row shows the bought label in place of the price.
         */
        private boolean IsBuy;
        private String EndDate;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getImg() {
            return Img;
        }

        public String getPrice() {
            return Price;
        }

        public int getPeople() {
            return People;
        }

        public String getFitPeople() {
            return FitPeople;
        }

        public boolean isValidity() {
            return Validity;
        }

        public boolean isBuy() {
            return IsBuy;
        }

        public String getEndDate() {
            return EndDate;
        }
    }
}
