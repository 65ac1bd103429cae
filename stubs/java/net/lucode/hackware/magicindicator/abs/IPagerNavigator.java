// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served. Only what the project uses.
package net.lucode.hackware.magicindicator.abs;

/**
 * The view a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows; receives the pager events.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
