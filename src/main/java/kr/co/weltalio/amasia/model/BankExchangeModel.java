package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * The user's bank account and pending pin exchange, as the old API answers them to the pin
 * management screen. The bank account and the exchange details are added with the screen that
 * reads them (PinManagementActivity, with BankModel).
 */
public class BankExchangeModel implements Serializable {
}
