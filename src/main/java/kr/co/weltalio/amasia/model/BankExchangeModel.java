package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * The user's bank account and pending pin exchange, as the old API answers them to the pin
 * management screen. Either may be null: no account registered, no exchange pending.
 */
public class BankExchangeModel implements Serializable {
    private BankModel bank;
    private ExchangeModel exchange;

    public BankModel getBank() {
        return bank;
    }

    public ExchangeModel getExchange() {
        return exchange;
    }

    public boolean hasExchange() {
        return exchange != null;
    }
}
