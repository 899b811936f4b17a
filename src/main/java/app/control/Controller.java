/*
 * Lets callers reset or release an implementation and set integer level and mode values.
 */
package app.control;

public interface Controller {

    void reset();

    void release();

    void setLevel(int level);

    void setMode(int mode);
}
