package kr.co.weltalio.amasia.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.honey.yeobo.R;
import com.weltalio.model.PurchaseStar;
import com.weltalio.model.StartUp;

import java.util.ArrayList;
import java.util.List;

import app.pref.AppPrefs;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import session.AppSession;
import retrofit2.Response;

/**
 * Sells the star packages of the stored StartUp for pins. A user short of pins is sent to the pin
 * store through the listener instead.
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
        StartUp startUp = new AppPrefs(getContext()).getStartUp();
        List<PurchaseStar> stars = startUp == null ? new ArrayList<>() : startUp.getPurchaseStartData();
        List<String> labels = new ArrayList<>();
        for (PurchaseStar star : stars)
            labels.add(star.getTitle() + " (" + star.getBuyPrice() + " P)");
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> purchase(stars.get(position)));
        setContentView(listView);
    }

    private void purchase(PurchaseStar star) {
        UserModel user = AppSession.getInstance().user;
        if (user.getPin() < star.getBuyPrice()) {
            dismiss();
            if (listener != null) listener.onPurchasePinRequested();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("star", star.getPrice() + star.getOption());
        params.put("pin", star.getBuyPrice());
        ApiClient.INSTANCE.getApi().purchaseStar(user.getUserId(), params.build()).enqueue(new ApiCallback<AMResponse<UserModel>>() {
            @Override
            public void onResponse(Response<AMResponse<UserModel>> response) {
                if (response.body() == null || !response.body().success) return;
                user.addPin(-star.getBuyPrice());
                user.addStar(star.getPrice() + star.getOption());
                dismiss();
                if (listener != null) listener.onStarsPurchased(user.getStar());
            }
        });
    }
}
