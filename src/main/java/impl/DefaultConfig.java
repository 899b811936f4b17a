package impl;

import app.holder.Config;

/**
 * The configuration Globals starts with: no settings of its own.
 */
public class DefaultConfig implements Config {
}
