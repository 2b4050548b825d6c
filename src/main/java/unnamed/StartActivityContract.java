/*
 * The app's copy of the activity-result contract that starts a given intent (kind 2) and answers
 * with its result code and data as an ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityContract {
    public final int kind;

    public StartActivityContract(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Context context, Intent input) {
        return input;
    }

    public final ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
