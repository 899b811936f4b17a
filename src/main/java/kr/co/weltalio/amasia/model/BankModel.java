package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/** The user's registered bank account; pins can be exchanged only once it is ACCEPTed. */
public class BankModel implements Serializable {
    public enum Status { WAIT, ACCEPT, REJECT }

    private String bankName;
    private String name;
    private String bankNumber;
    private Status status;

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public Status getStatus() {
        return status;
    }
}
