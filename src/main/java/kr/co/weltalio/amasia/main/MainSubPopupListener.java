/*
 * Both callbacks record the sub popup as shown, so isSubPopupNeeded will not ask again. An opened
 * link is also parsed as a deep link, passed to moveToTab as the raw link and then acted on
 * through goToAction.
 */
package kr.co.weltalio.amasia.main;

import common.DeepLinkParser;

import app.dialog.SubPopupDialog;

import kotlin.Pair;

class MainSubPopupListener implements SubPopupDialog.SubPopupListener {

    final MainActivity mainActivity;

    MainSubPopupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCancel() {
        MainActivity.triggerMarkSubPopup(mainActivity);
    }

    @Override
    public void onLinkOpen(String link) {
        MainActivity.triggerMarkSubPopup(mainActivity);
        Pair pair = DeepLinkParser.Companion.parse(link);
        mainActivity.moveToTab(link);
        mainActivity.goToAction(pair);
    }
}
