// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served. Only what the project uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where a title sits in the navigator: its bounds and the bounds of its text.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
