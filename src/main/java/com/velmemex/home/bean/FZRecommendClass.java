/*
 * Holds three levels of serializable data: an FZRecommendClass has a list of FZCategory, and each
 * FZCategory has a list of FZClass items. Both nested types are inner (non-static) classes, so
 * each category belongs to one recommendation object and each class item to one category. No list
 * is created here, and each stays null until its setter runs.
 */
package com.velmemex.home.bean;

import java.io.Serializable;
import java.util.List;

public class FZRecommendClass implements Serializable {

    /**
     * The getter and setter pass the same List reference through without copying it, so changes
     * through either reference are seen by the bean.
     */
    private List<FZCategory> DataList;

    public List<FZCategory> getDataList() {
        return DataList;
    }

    public void setDataList(List<FZCategory> DataList) {
        this.DataList = DataList;
    }

    /**
     * This is a non-static inner class, so every instance holds a reference to an enclosing
     * FZRecommendClass and cannot be created without one. It implements Serializable
     * itself.
     */
    public class FZCategory implements Serializable {

        private int CategoryId;
        private String CategoryName;
        private List<FZClass> ClassList;
        private int IndustryId;

        public int getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(int industryId) {
            IndustryId = industryId;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public List<FZClass> getClassList() {
            return ClassList;
        }

        public void setClassList(List<FZClass> ClassList) {
            this.ClassList = ClassList;
        }

        /**
         * Also non-static, so creating one needs an FZCategory instance, which in turn needs an
         * FZRecommendClass. Serializing an FZClass also writes those enclosing objects through its
         * implicit outer reference.
         */
        public class FZClass implements Serializable {

            private int ClassId;
            private String ClassName;
            private String ClassImg;
            private int ClassPeople;
            /**
             * The accessors are isBuy and setBuy, so bean-style tools see a property called buy.
             */
            private boolean IsBuy;
            private String ClassPrice;

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getClassImg() {
                return ClassImg;
            }

            public void setClassImg(String ClassImg) {
                this.ClassImg = ClassImg;
            }

            public int getClassPeople() {
                return ClassPeople;
            }

            public void setClassPeople(int ClassPeople) {
                this.ClassPeople = ClassPeople;
            }

            public boolean isBuy() {
                return IsBuy;
            }

            public void setBuy(boolean Buy) {
                IsBuy = Buy;
            }

            public String getClassPrice() {
                return ClassPrice;
            }

            public void setClassPrice(String classPrice) {
                ClassPrice = classPrice;
            }
        }
    }
}
