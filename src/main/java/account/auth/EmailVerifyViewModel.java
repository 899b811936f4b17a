package account.auth;

import androidx.lifecycle.LiveData;

/**
 * Raw LiveData getters. getGroupId sits between items 29 and 30, and the item numbering continues
 * unbroken after it.
 */
public interface EmailVerifyViewModel {
    /**
     * Items are addressed only by number here, so each getter's meaning rests on the
     * implementation.
     */
    LiveData getEmailVerifyItem1();

    LiveData getEmailVerifyItem2();

    LiveData getEmailVerifyItem3();

    LiveData getEmailVerifyItem4();

    LiveData getEmailVerifyItem5();

    LiveData getEmailVerifyItem6();

    LiveData getEmailVerifyItem7();

    LiveData getEmailVerifyItem8();

    LiveData getEmailVerifyItem9();

    LiveData getEmailVerifyItem10();

    LiveData getEmailVerifyItem11();

    LiveData getEmailVerifyItem12();

    LiveData getEmailVerifyItem13();

    LiveData getEmailVerifyItem14();

    LiveData getEmailVerifyItem15();

    LiveData getEmailVerifyItem16();

    LiveData getEmailVerifyItem17();

    LiveData getEmailVerifyItem18();

    LiveData getEmailVerifyItem19();

    LiveData getEmailVerifyItem20();

    LiveData getEmailVerifyItem21();

    LiveData getEmailVerifyItem22();

    LiveData getEmailVerifyItem23();

    LiveData getEmailVerifyItem24();

    LiveData getEmailVerifyItem25();

    LiveData getEmailVerifyItem26();

    LiveData getEmailVerifyItem27();

    LiveData getEmailVerifyItem28();

    LiveData getEmailVerifyItem29();

    LiveData getGroupId();

    LiveData getEmailVerifyItem30();

    LiveData getEmailVerifyItem31();

    LiveData getEmailVerifyItem32();

    LiveData getEmailVerifyItem33();

    LiveData getEmailVerifyItem34();

    LiveData getEmailVerifyItem35();

    LiveData getEmailVerifyItem36();

    LiveData getEmailVerifyItem37();

    LiveData getEmailVerifyItem38();

    LiveData getEmailVerifyItem39();

    LiveData getEmailVerifyItem40();

    LiveData getEmailVerifyItem41();

    LiveData getEmailVerifyItem42();

    LiveData getEmailVerifyItem43();

    LiveData getEmailVerifyItem44();

    LiveData getEmailVerifyItem45();

    LiveData getEmailVerifyItem46();
}
