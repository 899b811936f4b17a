/*
 * Static factories that return a BasicDialog preset for common layouts without showing it. Each
 * writes the dialog's package-level fields directly. Overloads without a title hide the title
 * view, one-button forms hide the left button, and default labels come from the ok and cancel
 * string resources. Callers still attach listeners through the dialog's setters and call show(),
 * which is when these values are applied to the views.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.content.Context;

import com.honey.yeobo.R;

public class BasicDialogBuilder {

    /**
     * Message with a single OK button. The title is hidden, so the title field stays null.
     */
    public static BasicDialog createOneBtn(Context context, String info) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.isHideTitle = true;
        basicDialog.isHideLeftBtn = true;
        basicDialog.rightBtnText = context.getString(R.string.ok);
        return basicDialog;
    }

    /**
     * Same as createOneBtn but the single button's label is supplied by the caller instead of the
     * ok resource.
     */
    public static BasicDialog createOneBtnWithBtnText(
            Context context, String info, String rightBtnText) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.isHideTitle = true;
        basicDialog.isHideLeftBtn = true;
        basicDialog.rightBtnText = rightBtnText;
        return basicDialog;
    }

    /**
     * Untitled message with OK on the right button and Cancel on the left.
     */
    public static BasicDialog createTwoBtn(Context context, String info) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.isHideTitle = true;
        basicDialog.isHideLeftBtn = false;
        basicDialog.rightBtnText = context.getString(R.string.ok);
        basicDialog.leftBtnText = context.getString(R.string.cancel);
        return basicDialog;
    }

    /**
     * The only factory here that sets info2 and isShowInfo2. The given phone number appears as the
     * second message under fixed title and message text, and both button labels come from
     * dedicated string resources.
     */
    public static BasicDialog smsDialog(Context context, String phoneNum) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = context.getString(R.string.profile_SMS_dialog_check_phone_code);
        basicDialog.info2 = phoneNum;
        basicDialog.title = context.getString(R.string.profile_SMS_dialog_check_phone_number);
        basicDialog.isShowInfo2 = true;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = false;
        basicDialog.rightBtnText = context.getString(R.string.profile_SMS_dialog_yes);
        basicDialog.leftBtnText = context.getString(R.string.profile_SMS_dialog_no);
        return basicDialog;
    }

    /**
     * Titled counterpart of createOneBtn(Context, String): the title view is shown and only the
     * right button remains.
     */
    public static BasicDialog createOneBtn(Context context, String title, String info) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.title = title;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = true;
        basicDialog.rightBtnText = context.getString(R.string.ok);
        return basicDialog;
    }

    public static BasicDialog createOneBtnWithBtnText(
            Context context, String title, String info, String rightBtnText) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.title = title;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = true;
        basicDialog.rightBtnText = rightBtnText;
        return basicDialog;
    }

    /**
     * Titled two-button form with both default labels. The overloads below first replace only the
     * right label, then both labels.
     */
    public static BasicDialog createTwoBtn(Context context, String title, String info) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.title = title;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = false;
        basicDialog.rightBtnText = context.getString(R.string.ok);
        basicDialog.leftBtnText = context.getString(R.string.cancel);
        return basicDialog;
    }

    /**
     * Only the right label is custom and the left stays the cancel resource. For example,
     * createTwoBtn(ctx, t, i, "Delete") yields Delete on the right button and Cancel on the left.
     */
    public static BasicDialog createTwoBtn(
            Context context, String title, String info, String rightBtnText) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.title = title;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = false;
        basicDialog.rightBtnText = rightBtnText;
        basicDialog.leftBtnText = context.getString(R.string.cancel);
        return basicDialog;
    }

    /**
     * The right label comes before the left label in the parameter list, so swapping the arguments
     * swaps the buttons' text.
     */
    public static BasicDialog createTwoBtn(
            Context context,
            String title,
            String info,
            String rightBtnText,
            String leftBtnText) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.info = info;
        basicDialog.title = title;
        basicDialog.isHideTitle = false;
        basicDialog.isHideLeftBtn = false;
        basicDialog.rightBtnText = rightBtnText;
        basicDialog.leftBtnText = leftBtnText;
        return basicDialog;
    }
}
