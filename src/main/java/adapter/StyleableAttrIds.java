package adapter;

import com.honey.yeobo.R;

/**
 * Attribute arrays that the custom views pass to obtainStyledAttributes and then read by index.
 * The arrays and their order are declared in res/values/attrs.xml.
 */
public final class StyleableAttrIds {
    /** LovetingWhiteHeader: 0 backBtnSrc, 1 rightBtnSrc, 2 showBackBtn, 3 textBtnTitle, 4 titleImage, 5 titleText. */
    public static final int[] whiteHeaderAttrs = R.styleable.LovetingWhiteHeader;

    /** DefaultButton: 0 android:text, 1 title. */
    public static final int[] defaultButtonAttrs = R.styleable.DefaultButton;

    /** SelectableButton: 0 buttonSelected, 1 buttonText. */
    public static final int[] selectableButtonAttrs = R.styleable.SelectableButton;

    private StyleableAttrIds() {
    }
}
