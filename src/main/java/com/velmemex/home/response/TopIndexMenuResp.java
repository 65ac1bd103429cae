/*
 * Groups the top category menu into three separate lists of category menu beans: technology, skill
 * and education. Any list the response leaves out stays null, so each getter can return null.
 */
package com.velmemex.home.response;

import com.velmemex.home.bean.CategoryMenuBean;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部分类列表响应
 */
public class TopIndexMenuResp implements Serializable {

    private List<CategoryMenuBean> Technology;
    private List<CategoryMenuBean> Skill;
    private List<CategoryMenuBean> Edu;

    public List<CategoryMenuBean> getEdu() {
        return Edu;
    }

    public void setEdu(List<CategoryMenuBean> edu) {
        Edu = edu;
    }

    public List<CategoryMenuBean> getTechnology() {
        return Technology;
    }

    public void setTechnology(List<CategoryMenuBean> technology) {
        Technology = technology;
    }

    public List<CategoryMenuBean> getSkill() {
        return Skill;
    }

    public void setSkill(List<CategoryMenuBean> skill) {
        Skill = skill;
    }
}
