package com.zalterix.sdk.live.pull.manager;

import android.content.Context;
import android.media.MediaPlayer;

import com.zalterix.sdk.live.pull.R;

public class SignInSoundPlayer {

    private MediaPlayer player;

    private Context context;

    public SignInSoundPlayer(Context context) {
        this.context = context;
        // MediaPlayer.create returns null when the resource cannot be prepared, and play() would
        // then throw.
        player = MediaPlayer.create(context, R.raw.signin);
    }

    public void play() {
        // A sound still playing is rewound rather than stopped, because start() after stop() is not
        // valid in MediaPlayer without calling prepare() first.
        if (player.isPlaying()) {
            player.seekTo(0);
        }
        player.start();
    }
}
