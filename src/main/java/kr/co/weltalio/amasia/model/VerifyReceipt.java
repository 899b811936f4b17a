/*
 * Holds one long balance value, mypin, with a getter, a setter and a toString for logging.
 */
package kr.co.weltalio.amasia.model;

public class VerifyReceipt {
    private long mypin;

    public long getMypin() {
        return mypin;
    }

    public void setMypin(long mypin) {
        this.mypin = mypin;
    }

    @Override
    public String toString() {
        return "VerifyReceipt{" +
                "mypin=" + mypin +
                '}';
    }
}
