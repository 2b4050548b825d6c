/*
 * The app's minified copy of media3's PlayerView (the real class lacks the obfuscated members the
 * code calls), with the members the video cache calls so far: a view whose surface shows the
 * player it is given.
 */
package androidx.media3.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public final SurfaceView surfaceView;
    public Player player;

    public PlayerView(Context context) {
        super(context);
        this.surfaceView = new SurfaceView(context);
        addView(this.surfaceView);
    }

    public void setPlayer(Player player) {
        Player old = this.player;
        if (old == player) {
            return;
        }
        if (old != null) {
            old.clearVideoSurfaceView(this.surfaceView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(this.surfaceView);
        }
    }
}
