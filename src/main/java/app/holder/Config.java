package app.holder;

/**
 * The app-wide configuration that Globals holds.
 */
public interface Config {
}
