/*
 * Loads the star packages when the dialog is created and, on a tap, either hands the user to the
 * pin store or trades pins for stars. Only after the trade succeeds are the session user,
 * UserPrefs and the listener updated, in that order, and the dialog closed. A failed load leaves
 * the list empty, and a failed trade leaves the dialog open with nothing changed.
 */
package kr.co.weltalio.amasia.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.PurchaseStar;

import java.util.ArrayList;
import java.util.List;

import app.pref.AppPrefs;
import app.pref.UserPrefs;
import app.usecase.BaseUseCase;
import app.usecase.GetPurchaseStars;
import app.usecase.TradingPinUseCase;
import kr.co.weltalio.amasia.model.UserModel;
import session.AppSession;

/**
 * Sells the star packages of the stored StartUp (GetPurchaseStars) for pins (TradingPinUseCase). A
 * user short of pins is sent to the pin store through the listener instead.
 */
public class PurchaseStarDialog extends Dialog {

    public interface Listener {
        void onPurchasePinRequested();

        void onStarsPurchased(int totalStars);
    }

    private Listener listener;

    public PurchaseStarDialog(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.purchase_star);
        setContentView(R.layout.dialog_purchase_star);
        ListView listView = findViewById(R.id.star_list);
        // Errors from the load are ignored, so the list stays empty until a successful result
        // arrives, and may never fill.
        new GetPurchaseStars(new AppPrefs(getContext())).executeWith(new BaseUseCase.None(), result -> {
            result.fold(error -> null, stars -> {
                List<String> labels = new ArrayList<>();
                for (PurchaseStar star : stars)
                    labels.add(star.getTitle() + " (" + star.getBuyPrice() + " P)");
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
                // A row's position indexes straight into stars, because the labels were built from
                // it in the same order.
                listView.setOnItemClickListener((parent, view, position, id) -> purchase(stars.get(position)));
                return null;
            });
            return null;
        });
    }

    private void purchase(PurchaseStar star) {
        UserModel user = AppSession.getInstance().user;
        // The pin check is made against the cached session user; a short user sees the dialog
        // close before the listener is told.
        if (user.getPin() < star.getBuyPrice()) {
            dismiss();
            if (listener != null) listener.onPurchasePinRequested();
            return;
        }
        // The star total is price plus option, so a package with price 100 and option 10 adds 110
        // stars.
        int stars = star.getPrice() + star.getOption();
        new TradingPinUseCase(GlobalApplication.getInstance().getAppComponent().storeRepository())
                .executeWith(new TradingPinUseCase.Request(stars, star.getBuyPrice()), result -> {
                    result.fold(error -> null, traded -> {
                        // The local counts change only on success: pins drop by the buy price and
                        // stars rise by the computed total, and the prefs are then written from
                        // the updated user.
                        user.addPin(-star.getBuyPrice());
                        user.addStar(stars);
                        UserPrefs prefs = new UserPrefs(getContext());
                        prefs.setUserPinCount(user.getPin());
                        prefs.setUserStarCount(user.getStar());
                        dismiss();
                        // The listener gets the user's new star total, not the amount just bought.
                        if (listener != null) listener.onStarsPurchased(user.getStar());
                        return null;
                    });
                    return null;
                });
    }
}
