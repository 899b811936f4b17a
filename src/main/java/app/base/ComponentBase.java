package app.base;

/**
 * The base of the app's components; it holds nothing itself.
 */
public abstract class ComponentBase {
}
