/*
 * Abstract subtype of ComponentBase that adds no members and cannot be instantiated itself.
 */
package app.base;

public abstract class BaseComponent extends ComponentBase {
}
