package unnamed;

/** An event the setup screen hands to its view model (ChooseModeCommand, ChooseVatAction, ...). */
public interface UiEvent {
}
