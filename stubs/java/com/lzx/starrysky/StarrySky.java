// Stand-in for StarrySky 2.x (not served here), written from the app's calls: the entry point to the one music player.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    private static final PlayerControl CONTROL = new PlayerControl();

    public static PlayerControl with() {
        return CONTROL;
    }
}
