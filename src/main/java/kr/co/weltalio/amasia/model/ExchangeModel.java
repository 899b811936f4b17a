package kr.co.weltalio.amasia.model;

import android.content.Context;

import com.honey.yeobo.R;

import java.io.Serializable;

/** A pin exchange application: the pins asked for, when, and whether as a quick exchange. */
public class ExchangeModel implements Serializable {
    private int pin;
    private String createdAt;
    private boolean isQuick;

    public ExchangeModel() {
    }

    public ExchangeModel(boolean isQuick) {
        this.isQuick = isQuick;
    }

    public int getPin() {
        return pin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /** The exchange type as shown to the user: quick or normal. */
    public String getType(Context context) {
        return context.getString(isQuick ? R.string.exchange_type_quick : R.string.exchange_type_normal);
    }
}
