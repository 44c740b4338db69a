// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.PlayerConfig): a player's options. Only addToPlayerManager
// changes what this stand-in does (such a player is the one VideoViewManager controls); it plays no media, so there is
// nothing to cache or to rotate for.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean addToPlayerManager;

        public Builder enableCache() {
            return this;
        }

        public Builder autoRotate() {
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
