/*
 * Holds one shared Config, created as a DefaultConfig when the class loads.
 */
package app.holder;

import impl.DefaultConfig;

public abstract class Globals {
    public final static Config instance = new DefaultConfig();
}
