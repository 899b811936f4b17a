package kr.co.weltalio.amasia.network;

import app.model.TabType;

/**
 * Posted over EventBus to make a main tab refresh, or to carry a tab's red-dot count. The channel
 * list tab reads CHANNEL_UPDATE and CHANNEL_BADGE_UPDATE as active (the cached list changed, no
 * fetch needed) and CHANNEL_LIST as a request to reload from the server.
 */
public class RefreshEvent {

    public final TabType type;
    public final int count;
    public final boolean visible;

    public RefreshEvent(TabType type) {
        this(type, 0, false);
    }

    public RefreshEvent(TabType type, int count, boolean visible) {
        this.type = type;
        this.count = count;
        this.visible = visible;
    }

    public boolean isActive() {
        return type == TabType.CHANNEL_UPDATE || type == TabType.CHANNEL_BADGE_UPDATE;
    }
}
