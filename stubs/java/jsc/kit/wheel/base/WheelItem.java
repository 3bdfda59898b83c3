// Stand-in for jsc.kit.wheel (not served / unusable here): one labelled entry of a wheel.
package jsc.kit.wheel.base;

public class WheelItem {

    private final String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
