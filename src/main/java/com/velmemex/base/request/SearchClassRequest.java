/*
 * Describes one class search: paging, industry and category filters, a keyword and several int
 * switches. It extends nothing, so it keeps its own token field. Callers fill it through setters,
 * and the switches begin with fixed defaults, so only the values a caller cares about need
 * setting.
 */
package com.velmemex.base.request;

import java.io.Serializable;

public class SearchClassRequest implements Serializable {

    private int TrainingInstitutionId;
    private String Token;
    /**
     * Page and PageSize start at 0 and are not checked here; any range rules lie with whatever
     * reads them.
     */
    private int Page;
    private int PageSize;
    private int IndustryId;
    private int CategoryId;
    private String KeyWord;
    /**
     * SearchKey starts at 1, while the five Is... switches below start at 2. For example, a fresh
     * instance with only KeyWord set still carries SearchKey=1, IsRecommend=2 and IsBuy=2.
     */
    private int SearchKey=1;
    private int IsRecommend=2;
    private int IsBuy=2;
    private int IsHaveVideoLive=2;
    private int IsAudition=2;
    private int IsHasOffLineClass=2;
    /**
     * Unlike the int switches, IsApp is a boolean and defaults to false. Its accessors are isApp
     * and setApp, so JavaBeans introspection names the property app.
     */
    private boolean IsApp;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int IndustryId) {
        this.IndustryId = IndustryId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public int getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(int SearchKey) {
        this.SearchKey = SearchKey;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int IsBuy) {
        this.IsBuy = IsBuy;
    }

    public int getIsHaveVideoLive() {
        return IsHaveVideoLive;
    }

    public void setIsHaveVideoLive(int IsHaveVideoLive) {
        this.IsHaveVideoLive = IsHaveVideoLive;
    }

    public int getIsAudition() {
        return IsAudition;
    }

    public void setIsAudition(int IsAudition) {
        this.IsAudition = IsAudition;
    }

    public int getIsHasOffLineClass() {
        return IsHasOffLineClass;
    }

    public void setIsHasOffLineClass(int IsHasOffLineClass) {
        this.IsHasOffLineClass = IsHasOffLineClass;
    }

    public boolean isApp() {
        return IsApp;
    }

    public void setApp(boolean app) {
        IsApp = app;
    }
}
