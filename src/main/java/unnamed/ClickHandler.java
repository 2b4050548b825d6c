/*
 * One click listener shared by several player-control buttons: kind chooses the action and target
 * holds the object that action works on. Kind 0 toggles hideOnTouch on a PlayerControls. Kinds 1
 * and 3 rebuild the player's track selection parameters through a MenuHolder's owner and then
 * close the dialog. Kind 2 opens a submenu based on an adapter row's position, and any other kind
 * drives an OverflowView's animators. The target's runtime type must match the kind, since each
 * branch casts it directly.
 */
package unnamed;

import android.view.View;

import com.bogoslavskiy.calrorel.kiosk.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed at construction.
     */
    public final int kind;
    /**
     * Cast per kind: PlayerControls for 0, MenuHolder for 1 and 3, TrackSelectionAdapter for 2 and
     * OverflowView otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.kind;
        Object target = this.target;
        switch (id) {
            case 0:
                PlayerControls playerControls = (PlayerControls) target;
                playerControls.setHideOnTouch(!playerControls.hideOnTouch);
                break;

            case 1:
                final PlayerControls playerControls2 = ((MenuHolder) target).owner;
                Player player = playerControls2.player;
                // Nothing happens without a player or when the player does not report command 29
                // as available, so the dialog stays open in that case.
                if (player != null && ((PlayerImpl) player).isCommandAvailable(29)) {
                    TrackSelectionParametersImpl trackSelectionParametersImpl = (TrackSelectionParametersImpl) ((PlayerImpl) playerControls2.player).getTrackSelectionParameters();
                    trackSelectionParametersImpl.getClass();
                    // The new parameters start from the current ones, so only the settings changed
                    // below differ.
                    TrackSelectionParametersBuilder trackSelectionParametersBuilder = new TrackSelectionParametersBuilder(trackSelectionParametersImpl);
                    trackSelectionParametersBuilder.setTrackType(1);
                    trackSelectionParametersBuilder.setTrackTypeDisabled(1, false);
                    TrackSelectionParameters trackSelectionParametersBuild = trackSelectionParametersBuilder.build();
                    Player player2 = playerControls2.player;
                    ((PlayerImpl) player2).setTrackSelectionParameters(trackSelectionParametersBuild);
                    TrackNameProvider trackNameProvider = playerControls2.trackNameProvider;
                    String string = playerControls2.getResources().getString(R.string.exo_track_selection_auto);
                    // After the parameters are applied, slot 1 of the name provider's labels takes
                    // the localized auto-selection string.
                    trackNameProvider.labels[1] = string;
                    playerControls2.dialog.dismiss();
                }
                break;

            case 2:
                TrackSelectionAdapter trackSelectionAdapter = (TrackSelectionAdapter) target;
                final PlayerControls playerControls3 = trackSelectionAdapter.controls;
                // Stays -1 unless both adapter and recyclerView are set and the checks below pass.
                int adapterPosition = -1;
                if (trackSelectionAdapter.adapter != null && trackSelectionAdapter.recyclerView != null) {
                    RecyclerAdapterBase adapter = trackSelectionAdapter.recyclerView.getAdapter();
                    if (adapter != null) {
                        int position = trackSelectionAdapter.recyclerView.D(trackSelectionAdapter);
                        // The result of recyclerView.D is used only when it is not -1 and the
                        // RecyclerView still holds this row's adapter.
                        if (position != -1 && trackSelectionAdapter.adapter == adapter) {
                            adapterPosition = position;
                        }
                    }
                }
                View view2 = playerControls3.view;
                // Row 0 opens the audio option menu and row 1 opens the settings menu, both
                // anchored to the controls' view; any other row, including -1, just closes the
                // dialog.
                if (adapterPosition == 0) {
                    AudioTrackOption audioTrackOption = playerControls3.audioOption;
                    view2.getClass();
                    playerControls3.showMenu(audioTrackOption, view2);
                } else if (adapterPosition == 1) {
                    MenuHolder settingsMenu = playerControls3.settingsMenu;
                    view2.getClass();
                    playerControls3.showMenu(settingsMenu, view2);
                } else {
                    playerControls3.dialog.dismiss();
                }
                break;

            case 3:
                PlayerControls playerControls4 = ((MenuHolder) target).owner;
                Player player3 = playerControls4.player;
                if (player3 != null && ((PlayerImpl) player3).isCommandAvailable(29)) {
                    TrackSelectionParametersImpl trackSelectionParametersImpl2 = (TrackSelectionParametersImpl) ((PlayerImpl) playerControls4.player).getTrackSelectionParameters();
                    trackSelectionParametersImpl2.getClass();
                    TrackSelectionParametersBuilder trackSelectionParametersBuilder2 = new TrackSelectionParametersBuilder(trackSelectionParametersImpl2);
                    trackSelectionParametersBuilder2.setTrackType(3);
                    // Unlike kind 1, this branch clears overrides, resets and clears labels before
                    // building.
                    trackSelectionParametersBuilder2.clearOverrides();
                    trackSelectionParametersBuilder2.resetAll();
                    trackSelectionParametersBuilder2.clearLabels();
                    TrackSelectionParameters trackSelectionParametersBuild2 = trackSelectionParametersBuilder2.build();
                    Player player4 = playerControls4.player;
                    ((PlayerImpl) player4).setTrackSelectionParameters(trackSelectionParametersBuild2);
                    playerControls4.dialog.dismiss();
                }
                break;

            default:
                OverflowView overflowView = (OverflowView) target;
                // hide runs before either animator starts, whichever button was pressed.
                overflowView.hide();
                // Views other than the show and hide overflow ids only trigger hide.
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowView.showAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowView.hideAnimator.start();
                }
                break;
        }
    }
}
