/*
 * Serializable holder for one category menu entry: three integer ids (category, industry, class)
 * plus an icon string and a display name, each with a plain getter and setter. The ints are 0 and
 * the strings null until set.
 */
package com.velmemex.home.bean;

import java.io.Serializable;

public class CategoryMenuBean implements Serializable {

    private int CategoryId;
    private int IndustryId;
    private String Icon;
    private int ClassId;
    private String Name;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int IndustryId) {
        this.IndustryId = IndustryId;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
