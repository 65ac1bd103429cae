// Stand-in for the JPush Android SDK (cn.jpush.android), which is not served.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

/**
 * The result of a tag / alias / mobile-number operation, matched to the call by its sequence.
 */
public class JPushMessage implements Serializable {
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private boolean isTagCheckOperator;
    private String mobileNumber;
    private int sequence;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(String checkTag) {
        this.checkTag = checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public void setTagCheckStateResult(boolean tagCheckStateResult) {
        this.tagCheckStateResult = tagCheckStateResult;
    }

    public boolean isTagCheckOperator() {
        return isTagCheckOperator;
    }

    public void setTagCheckOperator(boolean tagCheckOperator) {
        isTagCheckOperator = tagCheckOperator;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", checkTag='" + checkTag
                + "', tagCheckStateResult=" + tagCheckStateResult + ", isTagCheckOperator=" + isTagCheckOperator
                + ", mobileNumber='" + mobileNumber + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
